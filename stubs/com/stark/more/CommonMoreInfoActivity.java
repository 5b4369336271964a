package com.stark.more;

import android.app.Activity;

/** Plain stand-in for the maker's "more" screen (not served). */
public class CommonMoreInfoActivity extends Activity {
}
