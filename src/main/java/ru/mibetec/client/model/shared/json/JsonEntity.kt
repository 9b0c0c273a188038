/*
 * Declares an empty class with no properties or members.
 */
package ru.mibetec.client.model.shared.json

class JsonEntity
