/*
 * Reads id and name out of the DTO once at construction; later DTO changes are not seen.
 */
package topics

import report.ReportTopicDto

/** A topic the user files a problem report under. */
class ReportTopic(dto: ReportTopicDto) {
    val id: Long = dto.id
    val title: String = dto.name
}
