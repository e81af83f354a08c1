/*
 * Fragment that inflates a one-TextView layout and, when initData runs, shows the string stored
 * under the argument key var1, which CharViewGenerator sets.
 */
package dc.android.libs.chars;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import dc.android.bridge.fragment.BaseFragment;
import dc.android.libs.browser.R;

public class CharFragment extends BaseFragment {

    private TextView tvChar;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_char, container, false);
        tvChar = view.findViewById(R.id.tv_char);
        return view;
    }

    @Override
    protected void initData() {
        super.initData();

        // Relies on arguments having been set, as generateFragment does; without them getArguments
        // returns null and this throws, while a missing key only leaves the label empty.
        String text = getArguments().getString("var1");

        tvChar.setText(text);
    }
}
