package com.dralatix.qmactivity;

import android.app.*;

/** Base of the app's fragments, which all show lists. */
public class QMFragment extends ListFragment {
}
