package di

/** Base of the presentation modules that build a screen's presenter or view model. */
abstract class BaseFactory
