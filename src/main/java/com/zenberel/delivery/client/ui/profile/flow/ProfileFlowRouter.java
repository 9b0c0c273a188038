package com.zenberel.delivery.client.ui.profile.flow;

import com.github.terrakok.cicerone.Screen;

/**
 * Navigation targets for the profile flow; each call returns a Screen.
 */
public interface ProfileFlowRouter {
    Screen openUrl(String title, String url);

    Screen openWebPage(String title, String url);

    Screen openSettings();

    Screen openHelp();
}
