package ru.mibetec.model.maintenance_mode

/** Where the maintenance check is made: at app start or before composing an order. */
enum class UseCase { ON_START, ON_CREATE_ORDER }
