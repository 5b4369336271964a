package titlebar;

import android.view.View;

/** Stand-in for the maker's renamed title bar (not served). */
public interface TitleBarClickListener {

    void onLeftClick(View view);

    void onTitleClick(View view);

    void onRightClick(View view);
}
