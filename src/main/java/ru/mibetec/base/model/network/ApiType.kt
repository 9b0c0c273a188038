package ru.mibetec.base.model.network

/** Which backend an API talks to: the client API or the geo service. */
enum class ApiType { MAIN, GEO }
