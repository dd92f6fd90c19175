package com.talnevo.bus.ui.homepage;

import androidx.fragment.app.Fragment;

/**
 * A page of the main screen; nothing in this version gives it content.
 */
public class Service1Fragment extends Fragment {
}
