package com.privalor.materialwallpapersHD;

import android.support.v4.app.Fragment;

/**
 * The support-library Fragment that the app's fragments extend.
 */
public class BaseFragment extends Fragment {
}
