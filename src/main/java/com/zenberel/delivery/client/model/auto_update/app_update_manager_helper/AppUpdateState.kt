package com.zenberel.delivery.client.model.auto_update.app_update_manager_helper

/** Where a flexible update stands. */
enum class AppUpdateState { NONE, UPDATE_DOWNLOADING, UPDATE_DOWNLOADED, UPDATE_CANCELLED }
