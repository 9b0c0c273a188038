package ru.mibetec.base.model.network

/** Which server an API talks to: the client API or the geo API. */
enum class ApiType { MAIN, GEO }
