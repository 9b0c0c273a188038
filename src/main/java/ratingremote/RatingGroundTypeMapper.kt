/*
 * Converts one ground DTO; a null title becomes an empty string, and the code passes through
 * unchanged.
 */
package ratingremote

import rateoptions.RateOption

/** Turns a server rating ground into the option the rate screen lists. */
object RatingGroundTypeMapper {
    fun toRateOption(dto: RatingGroundTypesResponse.RatingGroundTypeDto) = RateOption(dto.title.orEmpty(), dto.code)
}
