/*
 * Pairs a nullable result with a nullable exception from deferSafe.
 */
package com.talledor.base.coroutines

data class DeferredResult<T>(val data: T?, val error: Exception?)
