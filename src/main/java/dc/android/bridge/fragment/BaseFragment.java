package dc.android.bridge.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.view.View;

/**
 * Calls initData once the view from onCreateView exists.
 */
public class BaseFragment extends Fragment {

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after super, once the created view exists, so overrides can look up views.
        initData();
    }

    protected void initData() {
    }
}
