package buildinfo

/** Facts about the device and the build, sent along with problem reports and push tokens. */
interface SystemInfo {
    fun getSummary(): Map<String, String>
}
