package ru.mibetec.model.appconfig.client.local

/** The map SDK the client config asks for; matched by name, ignoring case. */
enum class MapEngine { GOOGLE, OSM }
