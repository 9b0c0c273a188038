package com.zenberel.delivery.client.ui.test_utils.override_configs

/** Which editor the override screen shows: a text field, a switch, or none for an unsupported type. */
enum class OverrideValueMode { TYPE, STRING, BOOLEAN }
