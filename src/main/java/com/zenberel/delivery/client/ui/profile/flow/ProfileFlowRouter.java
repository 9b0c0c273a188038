package com.zenberel.delivery.client.ui.profile.flow;

import request.NetworkRequest2;

/**
 * Navigation targets for the profile flow; each call returns a NetworkRequest2.
 */
public interface ProfileFlowRouter {
    NetworkRequest2 openUrl(String str, String str2);

    NetworkRequest2 openWebPage(String str, String str2);

    NetworkRequest2 openSettings();

    NetworkRequest2 openHelp();
}
