/*
 * Interface only; implementations choose where the single text blob lives.
 */
package com.talledor.base.jsonstorage

/**
 * The raw text behind a [JsonFileAccess]: read gives the whole stored text, write replaces it.
 */
public interface RawDataAccess {
    public fun read(): String
    public fun write(data: String)
}
