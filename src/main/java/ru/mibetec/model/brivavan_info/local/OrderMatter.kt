/*
 * Order matter entry whose localId defaults to 0, so mappers can omit it.
 */
package ru.mibetec.model.brivavan_info.local

data class OrderMatter(
    val localId: Long = 0,

    val matterName: String
)
