/*
 * Stands in for the delivery service's servers, which cannot be had: the client API
 * ({base}/api/client/{clientId}/... for Retrofit and the legacy HttpURLConnection client), the geo
 * API ({base}/api/external/{appId}/...) and the few web pages the app opens (captcha, card binding,
 * documents, tracking) and the remote config that the Firebase Remote Config stand-in fetches.
 * One OkHttp MockWebServer dispatcher on a free loopback port keeps people,
 * sessions, verification codes, orders and cards in memory and reads its reference data from
 * the JSON files in stubs/backend/data (folder set by the system property backend.data.dir). Every answer is
 * the generic envelope (is_successful, errors, parameter_errors, session, server_datetime); a
 * failed one comes with HTTP 400, as the legacy client expects. Three wrong passwords from one
 * device id ask for the captcha until its captcha page is opened.
 *
 * start() sets the system properties api.base.url and geo.base.url that the app reads.
 * Tests read codes with lastCode(phone), finish orders with finishOrder(id) and see what the app
 * sent with received(method). The card-binding and payment pages stand in for a billing service:
 * they end at the fail URL (no card bound, no money added) unless a test calls paymentsSucceed().
 */
package backend

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.InetAddress
import java.time.LocalDate
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.Random
import java.util.UUID
import java.util.concurrent.atomic.AtomicLong
import javax.imageio.ImageIO
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.sin
import kotlin.math.sqrt
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer

class Backend(
    private val dataDir: File = File(System.getProperty("backend.data.dir") ?: "stubs/backend/data")
) : Dispatcher() {

    private val gson: Gson = GsonBuilder().serializeNulls().create()
    private val server = MockWebServer()
    private val random = Random()
    private val ids = AtomicLong(1000)

    private val appConfig = load("app-config.json")
    private val catalogue = load("catalogue.json")
    private val engagement = load("engagement.json")
    private val places = load("geo.json").getAsJsonArray("places").map { it.asJsonObject }
    private val pricing = load("pricing.json")

    private class Person(val id: Long, val isPerson: Boolean) {
        var phone: String? = null
        var email: String? = null
        var password: String? = null
        var regionId: Long? = null
        val profile = JsonObject()
        val cards = mutableListOf<JsonObject>()
        val readNotifications = mutableSetOf<Long>()
        var surveyAnswers: JsonElement? = null
        var balance = 0.0
    }

    private class OrderRec(val ownerId: Long, var json: JsonObject) {
        val messages = mutableListOf<JsonObject>()
        var lastReadMessageId: Long = 0
    }

    private val people = mutableMapOf<Long, Person>()
    private val sessions = mutableMapOf<String, Long>()
    private val codes = mutableMapOf<String, String>()
    private val verifiedPhones = mutableSetOf<String>()
    private val deviceRegions = mutableMapOf<String, Long>()
    private val orders = sortedMapOf<Long, OrderRec>()
    private val received = mutableMapOf<String, MutableList<JsonObject>>()
    private val payments = mutableMapOf<Long, Pair<Person, Double>>()
    private var succeed = false
    private val failedLogins = mutableMapOf<String, Int>()
    private val captchaRequired = mutableSetOf<String>()
    private var trucksBusy = false
    private val remoteFlags = JsonObject()

    init {
        load("people.json").getAsJsonArray("people").forEach {
            val seed = it.asJsonObject
            newPerson(seed.bool("is_person") ?: true, seed.str("phone"), seed.str("email")).apply {
                password = seed.str("password")
                profile.addProperty("user_name", seed.str("name"))
            }
        }
    }

    /**
     * The base the app's api.base.url and geo.base.url point at, e.g. http://127.0.0.1:41234. Kept at start:
     * the server's url() waits on the lock that its shutdown holds until the answers in flight end.
     */
    lateinit var url: String
        private set

    fun start(port: Int = 0): Backend {
        server.dispatcher = this
        server.start(InetAddress.getLoopbackAddress(), port)
        url = server.url("/").toString().removeSuffix("/")
        System.setProperty("api.base.url", url)
        System.setProperty("geo.base.url", url)
        return this
    }

    fun stop() {
        System.clearProperty("api.base.url")
        System.clearProperty("geo.base.url")
        server.shutdown()
    }

    /** The last verification code sent to this phone, as a test reads it from the SMS. */
    @Synchronized
    fun lastCode(phone: String): String? = codes[digits(phone)]

    /** A courier takes the order: it becomes active, on its way to the points. */
    @Synchronized
    fun startOrder(orderId: Long) {
        setStatus(orders[orderId] ?: error("no order $orderId"), "active")
    }

    /** The courier delivers the order: it becomes completed and rateable. */
    @Synchronized
    fun finishOrder(orderId: Long) {
        val rec = orders[orderId] ?: error("no order $orderId")
        setStatus(rec, "completed")
        rec.json.addProperty("is_rateable", true)
        // Money collected from the recipient comes with the courier's photo of it.
        if (rec.json.str("backpayment_details") != null) rec.json.addProperty("backpayment_photo_url", "$url/photos/$orderId/backpayment")
    }

    /** From now on the card-binding and payment pages succeed; only a test calls this. */
    @Synchronized
    fun paymentsSucceed() {
        succeed = true
    }

    /** From now on the client config answers [value] for [key]; only a test calls this. */
    @Synchronized
    fun clientConfig(key: String, value: String) {
        val items = appConfig.getAsJsonArray("client_side_config")
        items.firstOrNull { it.asJsonObject.str("key") == key }?.let { items.remove(it) }
        items.add(JsonObject().apply { addProperty("key", key); addProperty("value", value) })
    }

    /** From now on the remote config (fetched by the Firebase Remote Config stand-in) answers [value] for [key]; only a test calls this. */
    @Synchronized
    fun remoteConfig(key: String, value: String) {
        remoteFlags.addProperty(key, value)
    }

    /** From now on no truck is free: create-order answers truck_vehicle_type_unavailable; only a test calls this. */
    @Synchronized
    fun trucksUnavailable() {
        trucksBusy = true
    }

    /** The person with [phone] has a bound OpenPay card, last used (paying by it asks for its CVV again); only a test calls this. */
    @Synchronized
    fun bindOpenPayCard(phone: String) {
        val p = personByPhone(phone) ?: error("no person $phone")
        p.cards.forEach { it.addProperty("is_last_used", false) }
        p.cards += JsonObject().apply {
            addProperty("bank_card_id", ids.incrementAndGet())
            addProperty("card_mask", "•••• 4242")
            addProperty("card_type", "visa")
            addProperty("expiration_date", LocalDate.now().plusYears(3).withDayOfMonth(1).toString())
            addProperty("is_last_used", true)
            addProperty("provider", "openpay")
            addProperty("is_bound", true)
        }
    }

    /** From now on the server config has the NPS survey due for the person; only a test calls this. */
    @Synchronized
    fun npsSurveyDue() {
        appConfig.getAsJsonObject("config").getAsJsonObject("nps_survey").addProperty("is_time_to_show_nps_survey", true)
    }

    /** The request bodies (query parameters for GET) received for one method, oldest first. */
    @Synchronized
    fun received(method: String): List<JsonObject> = received[method].orEmpty().toList()

    // ---------------------------------------------------------------- dispatch

    private inner class Call(val request: RecordedRequest) {
        val httpUrl = request.requestUrl!!
        val segments = httpUrl.pathSegments.filter { it.isNotEmpty() }
        val method = segments.lastOrNull().orEmpty()
        val body: JsonObject = runCatching { JsonParser.parseString(request.body.readUtf8()).asJsonObject }
            .getOrElse { JsonObject() }
        val deviceId: String = request.getHeader("X-DV-Device-Id").orEmpty()
        var person: Person? = request.getHeader("X-DV-Session")?.let { sessions[it] }?.let { people[it] }
        var session: String? = request.getHeader("X-DV-Session")?.takeIf { person != null }

        init {
            httpUrl.queryParameterNames.forEach { if (!body.has(it)) body.addProperty(it, httpUrl.queryParameter(it)) }
        }

        fun str(vararg keys: String): String? = keys.firstNotNullOfOrNull { body.str(it) }
        fun long(key: String): Long? = body.str(key)?.toDoubleOrNull()?.toLong()

        fun login(p: Person) {
            session = UUID.randomUUID().toString()
            sessions[session!!] = p.id
            person = p
        }
    }

    private val handlers: Map<String, (Call) -> MockResponse> = mapOf<String, (Call) -> MockResponse>(
        // startup and reference data
        "config" to ::config,
        "client-side-config" to ::clientSideConfig,
        "translations" to ::translations,
        "region" to ::region,
        "set-region" to ::setRegion,
        "vehicle-types" to { c -> ok(c, "vehicle_types" to catalogue["vehicle_types"]) },
        "vehicle-types-order-form" to { c -> ok(c, "vehicle_types" to vehicleFormTypes()) },
        "vehicle-types-main-page" to { c -> ok(c, "vehicle_types" to catalogue["vehicle_types"]) },
        "order-form-types" to ::orderFormTypes,
        "available-form-types" to { c -> ok(c, "available_form_types" to formTypes()) },
        "available-experiments" to ::experiments,
        "migration-popup-config" to { c -> ok(c, "config" to appConfig["migration_popup"]) },
        "insurance-templates" to { c -> ok(c, "templates" to catalogue["insurance_templates"]) },
        "order-composing-info" to ::composingInfo,
        "volume-discount-steps" to { c -> ok(c, "volume_discount" to catalogue["volume_discount"]) },
        "delivery-intervals" to ::deliveryIntervals,
        "promo-code" to ::promoCode,
        "report-topics" to { c -> ok(c, "report_topics" to catalogue["report_topics"]) },
        "cancel-reasons" to ::cancelReasons,
        "rating-ground-types" to ::ratingGrounds,
        "captcha-url" to { c -> ok(c, "captcha_url" to "$url/captcha/${c.deviceId}") },
        // auth and profile
        "send-verification-sms" to ::sendCode,
        "verify-phone" to ::verifyPhone,
        "quick-register-person" to ::quickRegister,
        "validate-register-person" to ::validateRegister,
        "register-person" to ::register,
        "login-person" to ::loginPerson,
        "login" to ::loginOtp,
        "login-organization" to ::loginOrganization,
        "send-organization-password-recovery-email" to ::storeRecovery,
        "change-person-password" to ::changePassword,
        "random-password" to { c -> ok(c, "password" to randomPassword()) },
        "validate-change-person-password" to ::validatePassword,
        "client-profile" to { c -> withPerson(c) { ok(c, "client" to userJson(it)) } },
        "edit-client" to ::editClient,
        "delete-client-account" to ::deleteAccount,
        "logout" to ::logout,
        "create-auth-token" to { c -> withPerson(c) { ok(c, "token" to UUID.randomUUID().toString()) } },
        "intercom-client-profile" to ::chatProfile,
        // orders
        "calculate-order" to { c -> composeOrder(c, create = false, edit = false) },
        "create-order" to { c -> composeOrder(c, create = true, edit = false) },
        "edit-order" to { c -> composeOrder(c, create = true, edit = true) },
        "optimize-route" to ::optimizeRoute,
        "orders" to ::orders,
        "cancel-order" to ::cancelOrder,
        "validate-cancel-order" to ::validateCancel,
        "rate-order" to ::rateOrder,
        "order-stats" to ::orderStats,
        "courier-previous-points" to { c -> withOrder(c) { ok(c, "points" to JsonArray()) } },
        "recipient-points" to ::recipientPoints,
        "messages-inbox" to ::messages,
        "set-last-read-message-id" to ::setLastRead,
        "client-addresses" to ::clientAddresses,
        "report-problem" to ::reportProblem,
        // cards and payments
        // Asked at every start, signed in or not: a signed-out client has no cards.
        "bank-cards" to { c -> ok(c, "bank_cards" to gson.toJsonTree(c.person?.cards.orEmpty().filter { it.bool("is_bound") == true })) },
        "request-bank-card-binding" to ::requestCardBinding,
        "unbind-bank-card" to ::unbindCard,
        "update-bank-card" to ::updateCard,
        "request-top-up-balance" to ::topUp,
        // engagement
        "notification-categories" to ::notificationCategories,
        "notifications" to ::notifications,
        "mark-notifications-as-read" to ::markNotificationsRead,
        "survey-segmentation" to { c -> ok(c, "questions" to if (c.person?.surveyAnswers == null) engagement.getAsJsonObject("survey")["questions"] else null) },
        "save-survey-result" to ::saveSurvey,
        "save-nps-survey-result" to ::saveNps,
        "create-report" to ::createReport,
        // geo
        "geocode" to ::geocode,
        "reverse-geocode" to ::reverseGeocode,
        "place" to ::place,
        "geo-suggestions" to ::suggestions,
        // recorded only
        "set-analytics-id" to { c -> ok(c) },
        "analytics" to { c -> required(c, "event_name") ?: ok(c) },
        "write-analytics" to { c -> ok(c) },
        "update-push-delivery-status" to { c -> ok(c) },
        "set-client-source" to { c -> ok(c) },
        "update-device-info" to { c -> required(c, "unique_device_id") ?: ok(c) },
    )

    @Synchronized
    override fun dispatch(request: RecordedRequest): MockResponse {
        val c = Call(request)
        if (c.segments.firstOrNull() != "api") return page(c)
        received.getOrPut(c.method) { mutableListOf() }.add(c.body)
        val handler = handlers[c.method] ?: return fail(c, listOf("unexpected_error")).setResponseCode(404)
        // Three wrong passwords from one device: its logins and codes wait for the captcha page.
        if (c.deviceId in captchaRequired && c.method in setOf("login-person", "login", "login-organization", "send-verification-sms")) {
            return fail(c, listOf("required_captcha"))
        }
        if (trucksBusy && c.method == "create-order") return fail(c, listOf("truck_vehicle_type_unavailable"))
        return handler(c)
    }

    // ---------------------------------------------------------------- envelope

    private fun envelope(c: Call, successful: Boolean, fields: Array<out Pair<String, Any?>>): JsonObject {
        val o = JsonObject()
        o.addProperty("is_successful", successful)
        o.add("session", c.session?.let { gson.toJsonTree(it) } ?: JsonNull.INSTANCE)
        o.addProperty("server_datetime", now())
        fields.forEach { (k, v) -> o.add(k, v as? JsonElement ?: gson.toJsonTree(v)) }
        return o
    }

    private fun ok(c: Call, vararg fields: Pair<String, Any?>) = json(200, envelope(c, true, fields))

    private fun fail(c: Call, errors: List<String>, parameterErrors: JsonObject? = null) =
        json(400, envelope(c, false, arrayOf("errors" to errors, "parameter_errors" to parameterErrors)))

    private fun invalid(c: Call, parameterErrors: JsonObject) = fail(c, listOf("invalid_parameters"), parameterErrors)

    private fun json(code: Int, body: JsonObject) = MockResponse().setResponseCode(code)
        .setHeader("Content-Type", "application/json; charset=utf-8").setBody(gson.toJson(body))

    private fun errorsOf(vararg pairs: Pair<String, String>) = JsonObject().apply { pairs.forEach { addError(it.first, it.second) } }

    private fun required(c: Call, vararg keys: String): MockResponse? {
        val e = JsonObject()
        keys.filter { c.str(it) == null }.forEach { e.addError(it, "required") }
        return if (e.size() > 0) invalid(c, e) else null
    }

    private fun withPerson(c: Call, block: (Person) -> MockResponse): MockResponse =
        c.person?.let(block) ?: fail(c, listOf("not_logged_in"))

    private fun withOrder(c: Call, block: (OrderRec) -> MockResponse): MockResponse = withPerson(c) { p ->
        val rec = c.long("order_id")?.let { orders[it] }?.takeIf { it.ownerId == p.id }
        if (rec == null) invalid(c, errorsOf("order_id" to "invalid_order")) else block(rec)
    }

    // ---------------------------------------------------------------- startup and reference data

    private fun regions() = appConfig.getAsJsonArray("regions").map { it.asJsonObject }

    private fun currentRegionId(c: Call): Long =
        c.person?.regionId ?: deviceRegions[c.deviceId] ?: appConfig["default_region_id"].asLong

    private fun config(c: Call): MockResponse {
        val fields = appConfig.getAsJsonObject("config").entrySet().map { it.key to it.value as Any? }.toMutableList()
        fields += "current_region_id" to currentRegionId(c)
        fields += "regions" to appConfig["regions"]
        return ok(c, *fields.toTypedArray())
    }

    /** The client config; a value that is a path (a page of this server, e.g. the referral page) goes out as its full url. */
    private fun clientSideConfig(c: Call): MockResponse {
        val items = appConfig.getAsJsonArray("client_side_config").map { it.asJsonObject.deepCopy() }
        items.forEach { o -> o.str("value")?.takeIf { it.startsWith("/") }?.let { o.addProperty("value", url + it) } }
        return ok(c, "client_side_config" to items)
    }

    /** A value of the client config; as in the app, the last entry of a key counts. */
    private fun clientValue(key: String) = appConfig.getAsJsonArray("client_side_config").map { it.asJsonObject }
        .lastOrNull { it.str("key") == key }?.str("value")

    private fun translations(c: Call): MockResponse {
        val since = c.str("updated_from_datetime")?.let { runCatching { OffsetDateTime.parse(it) }.getOrNull() }
        val items = appConfig.getAsJsonArray("translations").map { it.asJsonObject }
            .filter { since == null || OffsetDateTime.parse(it.str("updated")!!).isAfter(since) }
            .map { JsonObject().apply { add("code", it["code"]); add("value", it["value"]) } }
        return ok(c, "translations" to items)
    }

    private fun region(c: Call): MockResponse {
        val region = regions().firstOrNull { it["region_id"].asLong == c.long("region_id") }
            ?: return invalid(c, errorsOf("region_id" to "invalid_region"))
        return ok(c, "region" to region)
    }

    private fun setRegion(c: Call): MockResponse {
        val id = c.long("region_id") ?: return invalid(c, errorsOf("region_id" to "required"))
        if (regions().none { it["region_id"].asLong == id }) return invalid(c, errorsOf("region_id" to "invalid_region"))
        c.person?.let { it.regionId = id } ?: deviceRegions.put(c.deviceId, id)
        return ok(c)
    }

    /** A vehicle type of the catalogue or one of its sub-types (the truck's bodies); with no [id], the default type. */
    private fun vehicleType(id: Long?) = catalogue.getAsJsonArray("vehicle_types").map { it.asJsonObject }
        .flatMap { listOf(it) + it.getAsJsonArray("vehicle_types").map { sub -> sub.asJsonObject } }
        .firstOrNull { if (id == null) it.bool("is_default") == true else it["vehicle_type_id"].asLong == id }

    /** Whether [form] offers [vehicle]: its vehicle_type_ids list the vehicle or the type it is a sub-type of. */
    private fun offers(form: JsonObject, vehicle: JsonObject) = form.getAsJsonArray("vehicle_type_ids").mapNotNull { vehicleType(it.asLong) }
        .any { it == vehicle || it.getAsJsonArray("vehicle_types").contains(vehicle) }

    private fun formTypes(): JsonArray = JsonArray().apply {
        catalogue.getAsJsonArray("available_form_types").forEach { element ->
            val form = element.asJsonObject.deepCopy()
            val vehicles = form.remove("vehicle_type_ids").asJsonArray.mapNotNull { vehicleType(it.asLong) }
            form.add("vehicle_types", gson.toJsonTree(vehicles))
            add(form)
        }
    }

    /** Each experiment with the signed-in person's segment: its segments split the people by id, as an A/B server splits its users. */
    private fun experiments(c: Call): MockResponse {
        val p = c.person ?: return ok(c, "experiments" to JsonArray())
        return ok(c, "experiments" to appConfig.getAsJsonArray("experiments").map { it.asJsonObject }.map { x ->
            val segments = x.getAsJsonArray("segments")
            mapOf("code" to x.str("code"), "segment" to segments[(p.id % segments.size()).toInt()].asInt, "priority" to x["priority"].asInt)
        })
    }

    /** The catalogue's form types that offer the vehicle [id]. */
    private fun formsOf(id: Long?) = vehicleType(id)?.let { v ->
        catalogue.getAsJsonArray("available_form_types").map { it.asJsonObject }.filter { offers(it, v) }
    }.orEmpty()

    private fun orderFormTypes(c: Call): MockResponse {
        val id = c.long("vehicle_type_id")
        if (vehicleType(id) == null) return invalid(c, errorsOf("vehicle_type_id" to "invalid_vehicle_type"))
        return ok(c, "form_types" to formsOf(id).map { it.str("form_type") })
    }

    /** The vehicle types, each with the form types it is offered on (order_form_types), min_price the lowest the price rule gives there. */
    private fun vehicleFormTypes() = catalogue.getAsJsonArray("vehicle_types").map { it.asJsonObject.deepCopy() }.onEach { v ->
        val id = v["vehicle_type_id"].asLong
        v.add("order_form_types", gson.toJsonTree(formsOf(id).map { f ->
            mapOf("form_type" to f.str("form_type"), "title" to f.getAsJsonObject("description_header").str("title"),
                "short_text" to f.getAsJsonObject("description_header").str("subtitle"),
                "min_price" to money(max(pricing.num("min_price")!!, base(id, f.str("form_type")!!))),
                "is_insurance_setting_visible" to (f.bool("is_insurance_setting_visible") == true && v.bool("is_insurance_setting_visible") == true),
                "is_total_weight_editable" to v.bool("is_total_weight_editable"),
                "max_weight_kg" to minOf(f["max_weight_kg"].asLong, v["max_weight_kg"].asLong),
                "default_shipping_weight_kg" to v["default_shipping_weight_kg"].asLong)
        }))
    }

    private fun composingInfo(c: Call): MockResponse {
        val recent = c.person?.let { pointsOf(it) }.orEmpty().distinctBy { it.str("address") }.take(10)
        return ok(c, "matters" to catalogue["matters"], "recent_addresses" to recent)
    }

    private fun deliveryIntervals(c: Call): MockResponse {
        val date = runCatching { LocalDate.parse(c.str("date")) }.getOrNull()
            ?: return invalid(c, errorsOf("date" to "invalid_date_format"))
        val zone = ZoneId.of(regions().first { it["region_id"].asLong == currentRegionId(c) }.str("timezone")!!)
        if (date.isBefore(LocalDate.now(zone))) return invalid(c, errorsOf("date" to "cannot_be_past"))
        val hours = catalogue.getAsJsonObject("delivery_hours")
        val nowThere = OffsetDateTime.now(zone)
        val intervals = (hours["first"].asInt until hours["last"].asInt).mapNotNull { h ->
            val start = date.atTime(h, 0).atZone(zone).toOffsetDateTime()
            if (start.isBefore(nowThere)) null
            else JsonObject().apply {
                addProperty("start", iso(start))
                addProperty("finish", iso(start.plusHours(hours["length"].asLong)))
            }
        }
        return ok(c, "delivery_intervals" to intervals)
    }

    private fun promoFor(formType: String?, code: String? = null) = catalogue.getAsJsonArray("promo_codes").map { it.asJsonObject }
        .firstOrNull { p ->
            (code == null || p.str("promo_code_value").equals(code, ignoreCase = true)) &&
                (formType == null || p.getAsJsonArray("form_types").any { it.asString == formType })
        }

    private fun promoCode(c: Call): MockResponse {
        val promo = promoFor(c.str("form_type"))?.deepCopy()?.apply { remove("form_types") }
        return ok(c, "promo_code" to promo)
    }

    private fun cancelReasons(c: Call) = withOrder(c) { ok(c, "cancel_reasons" to catalogue["cancel_reasons"]) }

    private fun ratingGrounds(c: Call): MockResponse {
        val rating = c.long("rating")?.takeIf { it in 1..5 } ?: return invalid(c, errorsOf("rating" to "invalid_integer"))
        val grounds = catalogue.getAsJsonArray("rating_ground_types").map { it.asJsonObject }
            .filter { g -> g.getAsJsonArray("ratings").any { it.asLong == rating } }
            .map { g -> g.deepCopy().apply { remove("ratings") } }
        return ok(c, "rating_ground_types" to grounds)
    }

    // ---------------------------------------------------------------- auth and profile

    private fun newPerson(isPerson: Boolean, phone: String?, email: String?): Person {
        val p = Person(ids.incrementAndGet(), isPerson)
        p.phone = phone?.let { digits(it) }
        p.email = email
        people[p.id] = p
        return p
    }

    private fun personByPhone(phone: String) = people.values.firstOrNull { it.isPerson && it.phone == digits(phone) }

    private fun digits(phone: String) = phone.filter { it.isDigit() }

    private fun phoneError(phone: String?): String? = when {
        phone == null -> "required"
        digits(phone).length !in 10..15 -> "invalid_phone"
        else -> null
    }

    private fun passwordError(password: String?): String? {
        val min = clientValue("login_password_min_length")?.toInt() ?: 6
        return when {
            password == null -> "required"
            password.length < min -> "min_length"
            password.toSet().size == 1 -> "invalid_password_easy"
            else -> null
        }
    }

    private fun codeLength() = clientValue("verification_code_length")?.toInt() ?: 4

    private fun codeMatches(phone: String, code: String?) = code != null && codes[digits(phone)] == code

    private fun sendCode(c: Call): MockResponse {
        val phone = c.str("phone", "phone_number")
        phoneError(phone)?.let { return invalid(c, errorsOf("phone" to it)) }
        val source = c.str("source", "context")
        if (source == "recover_password" && personByPhone(phone!!) == null) return fail(c, listOf("not_registered"))
        if (source == "account_delete" && c.person?.phone != digits(phone!!)) return fail(c, listOf("not_logged_in"))
        codes[digits(phone!!)] = (1..codeLength()).map { random.nextInt(10) }.joinToString("")
        return ok(c)
    }

    private fun verifyPhone(c: Call): MockResponse {
        val phone = c.str("phone", "phone_number")
        phoneError(phone)?.let { return invalid(c, errorsOf("phone" to it)) }
        val code = c.str("code", "verification_code") ?: return invalid(c, errorsOf("code" to "required"))
        if (!codeMatches(phone!!, code)) return fail(c, listOf("invalid_sms_code"))
        verifiedPhones += digits(phone)
        return ok(c)
    }

    private fun quickRegister(c: Call): MockResponse {
        val phone = c.str("phone", "phone_number")
        phoneError(phone)?.let { return invalid(c, errorsOf("phone" to it)) }
        val existing = personByPhone(phone!!)
        if (existing != null) return ok(c, "is_new_user" to false)
        c.login(newPerson(true, phone, null))
        return ok(c, "is_new_user" to true)
    }

    private fun registrationErrors(c: Call, checkPassword: Boolean): JsonObject {
        val e = JsonObject()
        val phone = c.str("phone", "phone_number")
        (phoneError(phone) ?: if (personByPhone(phone!!) != null) "not_allowed" else null)?.let { e.addError("phone", it) }
        if (checkPassword || c.str("password") != null) passwordError(c.str("password"))?.let { e.addError("password", it) }
        if (c.str("name") == null) e.addError("name", "required")
        return e
    }

    /** Answers successfully with the validation result in the body, as the registration form expects. */
    private fun validateRegister(c: Call): MockResponse {
        val e = registrationErrors(c, checkPassword = false)
        return if (e.size() == 0) ok(c, "errors" to emptyList<String>())
        else ok(c, "errors" to listOf("invalid_parameters"), "parameter_errors" to e)
    }

    private fun register(c: Call): MockResponse {
        val phone = c.str("phone", "phone_number")
        val code = c.str("code", "verification_code")
        val e = registrationErrors(c, checkPassword = code == null)
        if (e.size() > 0) return invalid(c, e)
        if (code != null && !codeMatches(phone!!, code)) return fail(c, listOf("invalid_sms_code"))
        val p = newPerson(true, phone, null)
        p.password = c.str("password")
        p.profile.addProperty("user_name", c.str("name"))
        c.login(p)
        return ok(c, "is_new_user" to true)
    }

    private fun loginPerson(c: Call): MockResponse {
        val phone = c.str("phone", "phone_number")
        val e = JsonObject()
        phoneError(phone)?.let { e.addError("phone", it) }
        if (c.str("password") == null) e.addError("password", "required")
        if (e.size() > 0) return invalid(c, e)
        val p = personByPhone(phone!!)?.takeIf { it.password != null && it.password == c.str("password") }
            ?: return wrongPassword(c)
        failedLogins.remove(c.deviceId)
        c.login(p)
        return ok(c, "client" to userJson(p))
    }

    private fun wrongPassword(c: Call): MockResponse {
        val count = (failedLogins[c.deviceId] ?: 0) + 1
        failedLogins[c.deviceId] = count
        if (count >= 3) captchaRequired += c.deviceId
        return fail(c, listOf("invalid_credentials"))
    }

    private fun loginOtp(c: Call): MockResponse {
        val phone = c.str("phone", "phone_number")
        phoneError(phone)?.let { return invalid(c, errorsOf("phone" to it)) }
        val code = c.str("code", "verification_code") ?: return invalid(c, errorsOf("code" to "required"))
        if (!codeMatches(phone!!, code)) return fail(c, listOf("invalid_sms_code"))
        val p = personByPhone(phone) ?: return fail(c, listOf("not_registered"))
        codes.remove(digits(phone))
        c.login(p)
        return ok(c, "client" to userJson(p))
    }

    private fun emailError(email: String?) = when {
        email == null -> "required"
        !Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+").matches(email) -> "invalid_email"
        else -> null
    }

    private fun loginOrganization(c: Call): MockResponse {
        val email = c.str("email")
        val e = JsonObject()
        emailError(email)?.let { e.addError("email", it) }
        if (c.str("password") == null) e.addError("password", "required")
        if (e.size() > 0) return invalid(c, e)
        val p = people.values.firstOrNull { !it.isPerson && it.email.equals(email, ignoreCase = true) }
            ?.takeIf { it.password == c.str("password") } ?: return wrongPassword(c)
        c.login(p)
        return ok(c, "client" to userJson(p))
    }

    private fun storeRecovery(c: Call): MockResponse {
        emailError(c.str("email"))?.let { return invalid(c, errorsOf("email" to it)) }
        return ok(c)
    }

    private fun changePassword(c: Call): MockResponse {
        val phone = c.str("phone", "phone_number")
        phoneError(phone)?.let { return invalid(c, errorsOf("phone" to it)) }
        val p = personByPhone(phone!!) ?: return fail(c, listOf("not_registered"))
        if (digits(phone) !in verifiedPhones && !codeMatches(phone, c.str("code"))) return fail(c, listOf("phone_is_not_verified"))
        val password = c.str("password")
        (passwordError(password) ?: if (password == p.password) "invalid_password_reused" else null)
            ?.let { return invalid(c, errorsOf("password" to it)) }
        p.password = password
        verifiedPhones -= digits(phone)
        codes.remove(digits(phone))
        c.login(p)
        return ok(c)
    }

    private fun randomPassword() = (1..10).map { "abcdefghjkmnpqrstuvwxyzABCDEFGHJKLMNPQRSTUVWXYZ23456789"[random.nextInt(55)] }.joinToString("")

    /** Answers successfully with the validation result in the body (errors, parameter_errors). */
    private fun validatePassword(c: Call): MockResponse {
        val e = JsonObject()
        passwordError(c.str("password"))?.let { e.addError("password", it) }
        c.str("code")?.let { code -> if (code !in codes.values) e.addError("code", "invalid_string") }
        return ok(c, "warnings" to emptyList<String>(), "errors" to if (e.size() > 0) listOf("invalid_parameters") else emptyList(),
            "parameter_errors" to e.takeIf { it.size() > 0 })
    }

    private fun userJson(p: Person): JsonObject {
        val o = JsonObject()
        o.addProperty("user_id", p.id)
        listOf("user_name", "user_surname", "user_middlename", "passport_name", "passport_surname", "passport_number",
            "passport_issuer", "passport_registration", "sender_name_for_recipients", "default_motobox_flag_value",
            "invoice_email", "gstin_number").forEach { o.add(it, p.profile[it] ?: JsonNull.INSTANCE) }
        o.addProperty("phone", p.phone)
        o.addProperty("email", p.email)
        o.addProperty("is_email_dnd", p.profile.bool("is_email_dnd") ?: false)
        o.addProperty("is_subscriber", p.profile.bool("is_subscriber") ?: false)
        o.addProperty("is_stripe_token_required", false)
        o.addProperty("is_person", p.isPerson)
        o.addProperty("balance", money(p.balance))
        o.addProperty("balance_available", money(p.balance))
        o.add("sla", JsonNull.INSTANCE)
        o.add("survey_results", p.surveyAnswers ?: JsonNull.INSTANCE)
        val unread = engagement.getAsJsonArray("notifications").map { it.asJsonObject }
            .filter { it["notification_id"].asLong !in p.readNotifications }.map { it.str("category_id") }.distinct()
        o.add("unread_notification_categories", gson.toJsonTree(unread))
        o.addProperty("is_cash_voucher_issue_allowed", true)
        o.addProperty("has_password", p.password != null)
        return o
    }

    private fun editClient(c: Call) = withPerson(c) { p ->
        val aliases = mapOf("name" to "user_name", "surname" to "user_surname", "middlename" to "user_middlename")
        val editable = setOf("user_name", "user_surname", "user_middlename", "passport_name", "passport_surname",
            "passport_number", "passport_issuer", "passport_registration", "sender_name_for_recipients",
            "default_motobox_flag_value", "invoice_email", "gstin_number", "is_email_dnd", "is_subscriber")
        val e = JsonObject()
        c.str("email")?.let { email -> emailError(email)?.let { e.addError("email", it) } }
        c.str("invoice_email")?.let { email -> emailError(email)?.let { e.addError("invoice_email", it) } }
        c.str("gstin_number")?.let { if (!Regex("[0-9]{2}[A-Z0-9]{13}").matches(it)) e.addError("gstin_number", "invalid_gstin_number") }
        val maxSender = appConfig.getAsJsonObject("config")["sender_name_for_recipients_max_string_length"].asInt
        c.str("sender_name_for_recipients")?.let { if (it.length > maxSender) e.addError("sender_name_for_recipients", "max_length") }
        if (e.size() > 0) return@withPerson invalid(c, e)
        c.str("email")?.let { p.email = it }
        c.body.entrySet().forEach { (key, value) ->
            val k = aliases[key] ?: key
            if (k in editable) p.profile.add(k, value)
        }
        ok(c, "client" to userJson(p))
    }

    private fun deleteAccount(c: Call) = withPerson(c) { p ->
        val code = c.str("code") ?: return@withPerson invalid(c, errorsOf("code" to "required"))
        if (p.phone == null || !codeMatches(p.phone!!, code)) return@withPerson fail(c, listOf("invalid_sms_code"))
        people.remove(p.id)
        sessions.values.removeAll { it == p.id }
        c.session = null
        ok(c)
    }

    private fun logout(c: Call): MockResponse {
        c.request.getHeader("X-DV-Session")?.let { sessions.remove(it) }
        c.session = null
        return ok(c)
    }

    private fun chatProfile(c: Call) = withPerson(c) { p ->
        val attributes = listOf("user_id" to p.id, "phone" to p.phone, "email" to p.email, "name" to p.profile.str("user_name"))
            .map { (k, v) -> JsonObject().apply { addProperty("key", k); add("value", gson.toJsonTree(v)) } }
        ok(c, "intercom_client" to attributes)
    }

    // ---------------------------------------------------------------- orders

    private fun now() = iso(OffsetDateTime.now(ZoneOffset.UTC))

    private fun iso(t: OffsetDateTime) = t.truncatedTo(ChronoUnit.SECONDS).format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)

    private fun pointsOf(p: Person) = orders.values.filter { it.ownerId == p.id }.reversed()
        .flatMap { rec -> rec.json.getAsJsonArray("points").map { it.asJsonObject } }

    private fun findPlace(address: String?): JsonObject? = address?.takeIf { it.isNotBlank() }?.let { a ->
        places.firstOrNull { it.str("formatted_address").equals(a, ignoreCase = true) }
            ?: places.firstOrNull { it.str("formatted_address")!!.contains(a, ignoreCase = true) || a.contains(it.str("street_level_address")!!, ignoreCase = true) }
    }

    private fun km(a: JsonObject, b: JsonObject): Double {
        val r = Math.toRadians(1.0)
        val (la1, lo1, la2, lo2) = listOf(a.num("latitude")!!, a.num("longitude")!!, b.num("latitude")!!, b.num("longitude")!!)
        val h = sin((la2 - la1) * r / 2).let { it * it } + cos(la1 * r) * cos(la2 * r) * sin((lo2 - lo1) * r / 2).let { it * it }
        return 2 * 6371.0 * asin(sqrt(h))
    }

    private fun money(v: Double) = String.format(java.util.Locale.US, "%.2f", v)

    /**
     * calculate-order answers successfully with the problems as parameter_warnings next to the
     * priced order; create-order and edit-order refuse with parameter_errors and store the order.
     */
    private fun composeOrder(c: Call, create: Boolean, edit: Boolean): MockResponse {
        val e = JsonObject()
        val existing = if (edit) {
            val rec = c.long("order_id")?.let { orders[it] }
            if (rec == null || rec.ownerId != c.person?.id || rec.json.bool("is_editable") != true) {
                return if (c.person == null) fail(c, listOf("not_logged_in")) else invalid(c, errorsOf("order_id" to "invalid_order"))
            }
            rec
        } else null

        val formType = c.str("form_type") ?: "standard"
        val form = catalogue.getAsJsonArray("available_form_types").map { it.asJsonObject }.firstOrNull { it.str("form_type") == formType }
        if (form == null) e.addError("form_type", "invalid_enum_value")
        val vehicleId = c.long("vehicle_type_id")
        val vehicle = vehicleType(vehicleId)
            ?.takeIf { v -> form == null || offers(form, v) }
            ?: vehicleType(null)!!.also { e.addError("vehicle_type_id", "invalid_vehicle_type") }
        val weight = c.body.num("total_weight") ?: vehicle["default_shipping_weight_kg"].asDouble
        if (weight < 0) e.addError("total_weight", "min_value")
        if (weight > vehicle["max_weight_kg"].asDouble) e.addError("total_weight", "max_value")
        val template = c.str("insurance_template_code")?.let { code ->
            catalogue.getAsJsonArray("insurance_templates").map { it.asJsonObject }.firstOrNull { it.str("template_code") == code }
                ?: null.also { e.addError("insurance_template_code", "invalid_insurance_template_code") }
        }
        // A chosen template declares its amount.
        val insurance = template?.num("amount") ?: c.body.num("insurance") ?: 0.0
        if (insurance > appConfig.getAsJsonObject("config").num("max_insurance_amount")!!) e.addError("insurance", "max_value")
        val promo = c.str("promo_code")?.let { code -> promoFor(formType, code) ?: null.also { e.addError("promo_code", "invalid_promo_code") } }
        if (create && c.str("matter") == null) e.addError("matter", "required")

        val input = c.body["points"]?.takeIf { it.isJsonArray }?.asJsonArray?.map { it.asJsonObject }.orEmpty()
        val pointErrors = JsonArray()
        var pointsHaveErrors = false
        val points = (0 until max(2, input.size)).map { i ->
            val pe = JsonObject()
            val src = input.getOrNull(i) ?: JsonObject()
            val point = pointJson(src, i, existing)
            if (src.str("address") == null) pe.addError("address", "required")
            // An address the service cannot place on the map is refused on that point.
            else if (point.num("latitude") == null) pe.addError("address", "no_location_matches_address")
            src.str("phone")?.let { phone -> phoneError(phone)?.let { pe.addError("phone", it) } }
            val from = src.str("client_start_datetime")?.let { runCatching { OffsetDateTime.parse(it) }.getOrNull() }
            val till = src.str("client_finish_datetime")?.let { runCatching { OffsetDateTime.parse(it) }.getOrNull() }
            if (from != null && till != null && from.isAfter(till)) pe.addError("client_start_datetime", "start_after_end")
            if (pe.size() > 0) pointsHaveErrors = true
            pointErrors.add(pe)
            point
        }
        if (pointsHaveErrors) e.add("points", pointErrors)

        // The stand-in's price rule, see data/pricing.json.
        val rule = pricing.getAsJsonObject("vehicles").getAsJsonObject(vehicle["vehicle_type_id"].asString)
        val located = points.filter { it.num("latitude") != null && it.num("longitude") != null }
        val distance = located.zipWithNext().sumOf { (a, b) -> km(a, b) }
        val doorToDoor = points.count { it.bool("is_door_to_door") == true }
        val fees = mapOf(
            "delivery_fee" to base(vehicle["vehicle_type_id"].asLong, formType) + rule.num("per_km")!! * distance + rule.num("per_extra_point")!! * max(0, points.size - 2),
            "weight_fee" to rule.num("per_kg")!! * max(0.0, weight - rule.num("free_weight_kg")!!),
            "insurance_fee" to (template?.num("absolute_fee_amount")
                ?: (insurance * (template?.num("relative_fee_percent") ?: pricing.num("insurance_percent")!!) / 100)),
            "door_to_door_fee_amount" to pricing.num("door_to_door")!! * doorToDoor)
        val undiscounted = fees.values.sum()
        val discount = promo?.num("discount_absolute_amount") ?: 0.0
        val payment = max(pricing.num("min_price")!!, undiscounted - discount)

        if (create && c.person == null) {
            val phone = c.str("client_phone")
            (phoneError(phone))?.let { e.addError("client_phone", it) }
        }
        if (create && e.size() > 0) return invalid(c, e)

        var userCreated = false
        if (create && c.person == null) {
            val phone = c.str("client_phone")!!
            val p = personByPhone(phone) ?: newPerson(true, phone, null).also { userCreated = true }
            c.login(p)
        }

        val order = existing?.json?.deepCopy() ?: JsonObject().apply {
            add("order_id", if (create) gson.toJsonTree(ids.incrementAndGet()) else JsonNull.INSTANCE)
            addProperty("status", "new")
            addProperty("status_category", "undelivered")
            addProperty("created", now())
            add("finished", JsonNull.INSTANCE)
            addProperty("is_editable", true)
            addProperty("is_cancelable", true)
            addProperty("is_rateable", false)
            add("rating", JsonNull.INSTANCE)
            add("rating_comment", JsonNull.INSTANCE)
            addProperty("unread_messages_count", 0)
        }
        order.add("order_name", order["order_id"].takeIf { !it.isJsonNull }?.let { gson.toJsonTree("#${it.asLong}") } ?: JsonNull.INSTANCE)
        order.addProperty("form_type", formType)
        order.addProperty("region_id", currentRegionId(c))
        order.add("vehicle_type_id", vehicle["vehicle_type_id"])
        order.addProperty("total_weight", weight.toLong().toString())
        order.addProperty("insurance", money(insurance))
        listOf("insurance_template_code", "cargo_dimensions", "matter", "backpayment_details", "client_payment_type")
            .forEach { order.add(it, c.body[it] ?: JsonNull.INSTANCE) }
        order.addProperty("payment_method", c.str("payment_method") ?: "cash")
        order.add("bank_card_id", c.body["bank_card_id"] ?: JsonNull.INSTANCE)
        order.add("applied_promo_code", promo?.get("promo_code_value") ?: JsonNull.INSTANCE)
        order.addProperty("payment", money(payment))
        order.addProperty("undiscounted_payment_amount", money(undiscounted))
        order.addProperty("is_non_cash", order.str("payment_method") != "cash")
        listOf("sms_notification", "recipients_sms_notification", "is_thermobox_required", "is_oversized_item",
            "is_motobox_required", "require_loading").forEach { order.addProperty(it, c.body.bool(it) ?: false) }
        // A line for each fee the price has (the delivery fee always) and the promo code's discount, under the app's slugs.
        val titles = mapOf("delivery_fee" to "Delivery fee", "weight_fee" to "Weight fee", "insurance_fee" to "Insurance fee",
            "door_to_door_fee_amount" to "Door to door")
        val lines = fees.filter { (slug, amount) -> slug == "delivery_fee" || amount > 0 }
            .map { (slug, amount) -> mapOf("slug" to slug, "title" to titles[slug], "amount" to money(amount), "pay_type" to "fee") } +
            listOfNotNull(promo?.let { mapOf("slug" to "promo_code_discount_amount", "title" to "Promo code discount", "amount" to money(undiscounted - payment), "pay_type" to "discount") })
        order.add("payment_details", gson.toJsonTree(lines))
        order.add("points", gson.toJsonTree(points))
        statusLine(order)

        if (!create) return ok(c, "order" to order, "warnings" to emptyList<String>(), "parameter_warnings" to e.takeIf { it.size() > 0 },
            "is_user_created" to false, "created_orders_count" to c.person?.let { p -> orders.values.count { it.ownerId == p.id } },
            "multi_price_options" to priceOptions(c, vehicle["vehicle_type_id"].asLong, formType, undiscounted))
        val rec = existing ?: OrderRec(c.person!!.id, order).also { orders[order["order_id"].asLong] = it }
        rec.json = order
        if (existing == null) addMessage(rec, "new")
        order.addProperty("itinerary_document_url", "$url/documents/itinerary?order_id=${order["order_id"].asLong}")
        // A new order paid through the payment system goes to its payment page first (see page()).
        val pay = "$url/pay-order/${order["order_id"].asLong}"
        val paymentData = if (existing == null && c.str("payment_method") == "payment_system")
            mapOf("payment_url" to pay, "redirect_success_url" to "$pay/success", "redirect_fail_url" to "$pay/fail") else null
        return ok(c, "order" to order, "warnings" to emptyList<String>(), "is_user_created" to userCreated,
            "created_orders_count" to orders.values.count { it.ownerId == rec.ownerId }, "payment_data" to paymentData)
    }

    /** A vehicle's base fare on a form type: its base times the form type's factor (data/pricing.json). */
    private fun base(vehicleId: Long, formType: String) = pricing.getAsJsonObject("vehicles").getAsJsonObject(vehicleId.toString()).num("base")!! *
        (pricing.getAsJsonObject("form_type_base_factor").num(formType) ?: 1.0)

    /**
     * calculate-order's multi_price_options, when the app asks for them: the calculated order priced on each form
     * type its vehicle is offered on, as composeOrder prices it there (the base and the promo code depend on the form type).
     */
    private fun priceOptions(c: Call, vehicleId: Long, formType: String, undiscounted: Double) =
        if (c.body.bool("are_multi_price_options_requested") != true) null else formsOf(vehicleId).map { f ->
            val type = f.str("form_type")!!
            val fee = undiscounted - base(vehicleId, formType) + base(vehicleId, type)
            val discount = c.str("promo_code")?.let { promoFor(type, it) }?.num("discount_absolute_amount") ?: 0.0
            mapOf("title" to f.getAsJsonObject("description_header").str("title"), "form_type" to type,
                "payment_amount" to money(max(pricing.num("min_price")!!, fee - discount)), "undiscounted_payment_amount" to money(fee),
                "is_price_surge_enabled" to false)
        }

    private fun pointJson(src: JsonObject, index: Int, existing: OrderRec?): JsonObject {
        val o = JsonObject()
        val oldId = existing?.json?.getAsJsonArray("points")?.takeIf { index < it.size() }?.get(index)?.asJsonObject?.get("point_id")
        val id = src.str("point_id")?.toLongOrNull() ?: oldId?.asLong ?: ids.incrementAndGet()
        o.addProperty("point_id", id)
        o.addProperty("sequence", index + 1)
        listOf("address", "phone", "note", "contact_person", "client_order_id", "client_start_datetime", "client_finish_datetime",
            "entrance_number", "floor_number", "apartment_number", "invisible_mile_navigation_instructions")
            .forEach { o.add(it, src[it] ?: JsonNull.INSTANCE) }
        val place = if (src.num("latitude") == null) findPlace(src.str("address")) else null
        o.add("latitude", src["latitude"] ?: place?.get("latitude") ?: JsonNull.INSTANCE)
        o.add("longitude", src["longitude"] ?: place?.get("longitude") ?: JsonNull.INSTANCE)
        o.addProperty("masked_phone", src.str("phone")?.let { digits(it).let { d -> d.take(2) + "*".repeat(max(0, d.length - 4)) + d.takeLast(2) } })
        o.add("visited", JsonNull.INSTANCE)
        o.addProperty("is_empty_time_start", src.str("client_start_datetime") == null)
        o.addProperty("is_execution_started", false)
        o.addProperty("is_order_payment_here", src.bool("is_order_payment_here") ?: (index == 0))
        o.addProperty("is_door_to_door", src.bool("is_door_to_door") ?: false)
        o.addProperty("is_contactless_delivery", src.bool("is_contactless_delivery") ?: false)
        o.addProperty("is_cod_cash_voucher_required", src.bool("is_cod_cash_voucher_required") ?: false)
        o.addProperty("weight", 0)
        o.addProperty("tracking_url", "$url/track/$id")
        return o
    }

    private fun addMessage(rec: OrderRec, status: String) {
        val text = engagement.getAsJsonObject("order_messages").str(status) ?: return
        rec.messages += JsonObject().apply {
            addProperty("message_id", ids.incrementAndGet())
            addProperty("order_id", rec.json["order_id"].asLong)
            addProperty("text", text)
            addProperty("created_datetime", now())
        }
        rec.json.addProperty("unread_messages_count", rec.messages.count { it["message_id"].asLong > rec.lastReadMessageId })
    }

    private fun setStatus(rec: OrderRec, status: String) {
        rec.json.addProperty("status", status)
        statusLine(rec.json)
        rec.json.addProperty("status_category", if (status == "canceled" || status == "completed") "finished" else "undelivered")
        if (rec.json["status_category"].asString == "finished") {
            rec.json.addProperty("finished", now())
            rec.json.addProperty("is_editable", false)
            rec.json.addProperty("is_cancelable", false)
        }
        addMessage(rec, status)
    }

    /** The status line the server writes for an order (ui_components.status): its status as the translations name it. */
    private fun statusLine(order: JsonObject) {
        val status = order.str("status")
        val text = appConfig.getAsJsonArray("translations").map { it.asJsonObject }
            .firstOrNull { it.str("code") == "order_status_$status" }?.str("value") ?: status
        order.add("ui_components", JsonObject().apply {
            add("status", JsonObject().apply { addProperty("template", text); add("values", JsonArray()) })
        })
    }

    private fun optimizeRoute(c: Call): MockResponse {
        val input = c.body["points"]?.takeIf { it.isJsonArray }?.asJsonArray?.map { it.asJsonObject }.orEmpty()
        if (input.size < 2) return invalid(c, errorsOf("points" to "min_size"))
        // Nearest neighbour from the first point over the points the geo data knows; the rest keep their order at the end.
        val known = input.drop(1).filter { findPlace(it.str("address")) != null }.toMutableList()
        val route = mutableListOf(input.first())
        var here = findPlace(input.first().str("address"))
        while (here != null && known.isNotEmpty()) {
            val next = known.minByOrNull { km(here!!, findPlace(it.str("address"))!!) }!!
            known.remove(next); route += next; here = findPlace(next.str("address"))
        }
        route += input.drop(1).filter { it !in route }
        // The points as sent, each with its place in the optimised route: the form moves each address to its sort_index.
        return ok(c, "points" to input.map { p -> p.deepCopy().apply { addProperty("sort_index", route.indexOf(p)) } })
    }

    private fun orders(c: Call) = withPerson(c) { p ->
        c.long("order_id")?.let { id ->
            val rec = orders[id]?.takeIf { it.ownerId == p.id } ?: return@withPerson invalid(c, errorsOf("order_id" to "invalid_order"))
            return@withPerson ok(c, "orders" to listOf(rec.json), "orders_count" to 1)
        }
        val category = c.str("status_category")
        val search = c.str("search_text")
        val mine = orders.values.filter { it.ownerId == p.id }.reversed().map { it.json }
            .filter { category == null || it.str("status_category") == category }
            .filter { o -> search == null || o["order_id"].asString.contains(search) || o.str("matter")?.contains(search, true) == true ||
                o.getAsJsonArray("points").any { it.asJsonObject.str("address")?.contains(search, true) == true } }
        val offset = c.long("offset")?.toInt() ?: 0
        val count = c.long("count")?.toInt() ?: 20
        ok(c, "orders" to mine.drop(offset).take(count), "orders_count" to mine.size)
    }

    private fun validateCancel(c: Call) = withOrder(c) { rec ->
        if (rec.json.bool("is_cancelable") != true) invalid(c, errorsOf("order_id" to "invalid_order_status"))
        else ok(c, "cancel_fee_amount" to "0.00", "is_cancel_fee_charged" to false, "is_cancel_allowed" to true, "warnings" to JsonArray())
    }

    private fun cancelOrder(c: Call) = withOrder(c) { rec ->
        if (rec.json.bool("is_cancelable") != true) return@withOrder invalid(c, errorsOf("order_id" to "invalid_order_status"))
        val reason = c.str("cancel_reason", "reason", "cancel_reason_code")
        if (reason != null && catalogue.getAsJsonArray("cancel_reasons").none { it.asJsonObject.str("code") == reason }) {
            return@withOrder invalid(c, errorsOf("cancel_reason" to "invalid_enum_value"))
        }
        setStatus(rec, "canceled")
        ok(c, "order" to rec.json)
    }

    private fun rateOrder(c: Call) = withOrder(c) { rec ->
        if (rec.json.bool("is_rateable") != true) return@withOrder invalid(c, errorsOf("order_id" to "invalid_order_status"))
        val rating = c.long("rating") ?: c.long("stars_count") ?: return@withOrder invalid(c, errorsOf("rating" to "required"))
        if (rating < 1) return@withOrder invalid(c, errorsOf("rating" to "min_value"))
        if (rating > 5) return@withOrder invalid(c, errorsOf("rating" to "max_value"))
        rec.json.addProperty("rating", rating)
        rec.json.add("rating_comment", c.body["comment"] ?: JsonNull.INSTANCE)
        rec.json.addProperty("is_rateable", false)
        ok(c)
    }

    private fun orderStats(c: Call) = withPerson(c) { p ->
        val done = orders.values.filter { it.ownerId == p.id && it.json.str("status") != "canceled" }.map { it.json }
        fun totals(list: List<JsonObject>) = JsonObject().apply {
            val sum = list.sumOf { it.num("payment")!! }
            val addresses = list.sumOf { it.getAsJsonArray("points").size() }
            addProperty("count", list.size)
            addProperty("sum", money(sum))
            addProperty("avg", money(if (list.isEmpty()) 0.0 else sum / list.size))
            addProperty("avg_address", money(if (addresses == 0) 0.0 else sum / addresses))
        }
        val monthly = done.groupBy { OffsetDateTime.parse(it.str("created")!!).let { d -> d.year to d.monthValue } }
            .toSortedMap(compareBy<Pair<Int, Int>>({ it.first }, { it.second }))
            .map { (ym, list) -> totals(list).apply { addProperty("year", ym.first); addProperty("month", ym.second) } }
        ok(c, "order_stats" to monthly, "totals" to totals(done))
    }

    private fun recipientPoints(c: Call) = withPerson(c) { p ->
        val mine = orders.values.reversed().flatMap { rec ->
            rec.json.getAsJsonArray("points").map { it.asJsonObject }.drop(1)
                .filter { pt -> p.phone != null && pt.str("phone")?.let { digits(it) } == p.phone }
                .map { pt -> pt.deepCopy().apply {
                    add("order_id", rec.json["order_id"]); add("status", rec.json["status"])
                    val start = pt.str("client_start_datetime") ?: rec.json.str("created")
                    addProperty("required_start_datetime", start)
                    addProperty("required_finish_datetime", pt.str("client_finish_datetime") ?: start)
                    addProperty("is_point_visited", pt["visited"]?.isJsonNull == false)
                    add("visited_datetime", pt["visited"] ?: JsonNull.INSTANCE)
                    add("point_tracking_url", pt["tracking_url"])
                } }
        }
        val id = c.long("point_id")
        val list = if (id != null) mine.filter { it["point_id"].asLong == id } else mine
        if (id != null && list.isEmpty()) return@withPerson invalid(c, errorsOf("point_id" to "invalid_point"))
        val page = list.drop(c.long("offset")?.toInt() ?: 0).take(c.long("count")?.toInt() ?: 20)
        ok(c, "recipient_points" to page, "orders" to page.map { it["order_id"].asLong }.distinct().map { orders.getValue(it).json },
            "couriers" to JsonArray())
    }

    private fun messages(c: Call) = withOrder(c) { rec ->
        val size = c.long("page_size")?.toInt() ?: 20
        val page = c.long("page")?.toInt() ?: 1
        val list = rec.messages.reversed()
        val shown = list.drop((page - 1) * size).take(size).map { m ->
            m.deepCopy().apply { addProperty("is_read", m["message_id"].asLong <= rec.lastReadMessageId); addProperty("sender", "operator") }
        }
        ok(c, "messages" to shown, "last_read_message_id" to rec.lastReadMessageId,
            "pages_count" to (list.size + size - 1) / size)
    }

    private fun setLastRead(c: Call) = withOrder(c) { rec ->
        val id = c.long("last_read_message_id") ?: c.long("message_id")
        if (id == null || rec.messages.none { it["message_id"].asLong == id }) return@withOrder invalid(c, errorsOf("message_id" to "invalid_message"))
        rec.lastReadMessageId = max(rec.lastReadMessageId, id)
        rec.json.addProperty("unread_messages_count", rec.messages.count { it["message_id"].asLong > rec.lastReadMessageId })
        ok(c)
    }

    private fun clientAddresses(c: Call) = withPerson(c) { p ->
        val list = pointsOf(p).distinctBy { it.str("address") }.map { pt ->
            JsonObject().apply {
                listOf("phone", "note", "address", "latitude", "longitude", "entrance_number", "floor_number", "apartment_number",
                    "invisible_mile_navigation_instructions").forEach { add(it, pt[it]) }
                add("title", pt["address"])
            }
        }
        ok(c, "client_addresses" to list)
    }

    /** Legacy HttpURLConnection method: the problem text about one of the person's orders. */
    private fun reportProblem(c: Call) = withOrder(c) {
        required(c, "message") ?: ok(c)
    }

    // ---------------------------------------------------------------- cards and payments

    private fun requestCardBinding(c: Call) = withPerson(c) { p ->
        val id = ids.incrementAndGet()
        p.cards += JsonObject().apply {
            addProperty("bank_card_id", id)
            addProperty("card_mask", "•••• " + (1000 + random.nextInt(9000)))
            addProperty("card_type", "visa")
            addProperty("expiration_date", LocalDate.now().plusYears(3).withDayOfMonth(1).toString())
            addProperty("is_last_used", p.cards.isEmpty())
            addProperty("provider", "razorpay")
            addProperty("is_bound", false)
        }
        ok(c, "bank_card_id" to id, "binding_url" to "$url/bind-card/$id", "redirect_success_url" to "$url/bind-card/$id/success",
            "redirect_fail_url" to "$url/bind-card/$id/fail")
    }

    private fun card(c: Call, p: Person) = c.long("bank_card_id")?.let { id -> p.cards.firstOrNull { it["bank_card_id"].asLong == id && it.bool("is_bound") == true } }

    private fun unbindCard(c: Call) = withPerson(c) { p ->
        val card = card(c, p) ?: return@withPerson invalid(c, errorsOf("bank_card_id" to "invalid_enum_value"))
        p.cards.remove(card)
        ok(c)
    }

    private fun updateCard(c: Call) = withPerson(c) { p ->
        val card = card(c, p) ?: return@withPerson invalid(c, errorsOf("bank_card_id" to "invalid_enum_value"))
        if (c.str("cvv")?.matches(Regex("[0-9]{3,4}")) != true) return@withPerson invalid(c, errorsOf("cvv" to "invalid_string"))
        p.cards.forEach { it.addProperty("is_last_used", it === card) }
        ok(c)
    }

    private fun topUp(c: Call) = withPerson(c) { p ->
        val provider = appConfig.getAsJsonObject("config").getAsJsonArray("top_up_balance_providers").map { it.asJsonObject }
            .firstOrNull { it.str("bill_provider") == (c.str("bill_provider") ?: it.str("bill_provider")) }
            ?: return@withPerson invalid(c, errorsOf("bill_provider" to "invalid_enum_value"))
        val amount = c.body.num("amount") ?: return@withPerson invalid(c, errorsOf("amount" to "required"))
        if (amount < provider.num("min_amount")!!) return@withPerson invalid(c, errorsOf("amount" to "min_value"))
        if (provider.bool("is_email_required") == true) emailError(c.str("email") ?: p.email)?.let { return@withPerson invalid(c, errorsOf("email" to it)) }
        val id = ids.incrementAndGet()
        payments[id] = p to amount
        ok(c, "payment_url" to "$url/pay/$id", "redirect_success_url" to "$url/pay/$id/success", "redirect_fail_url" to "$url/pay/$id/fail")
    }

    /** The client config's top-up discount: a top-up of at least topup_value_for_discount adds topup_discount_value to the balance. */
    private fun topUpBonus(amount: Double): Double {
        val from = clientValue("topup_value_for_discount")?.toDoubleOrNull()
        if (clientValue("topup_discount_enabled") != "true" || from == null || amount < from) return 0.0
        return clientValue("topup_discount_value")?.toDoubleOrNull() ?: 0.0
    }

    // ---------------------------------------------------------------- engagement

    private fun notificationCategories(c: Call) = withPerson(c) { p ->
        val unread = userJson(p).getAsJsonArray("unread_notification_categories").map { it.asString }
        val list = engagement.getAsJsonArray("notification_categories").map { it.asJsonObject.deepCopy() }
            .onEach { it.addProperty("has_unread", it.str("id") in unread) }
        ok(c, "notification_categories" to list)
    }

    private fun notifications(c: Call) = withPerson(c) { p ->
        val all = engagement.getAsJsonArray("notifications").map { it.asJsonObject.deepCopy() }
            .onEach { it.addProperty("is_read", it["notification_id"].asLong in p.readNotifications) }
        c.long("notification_id")?.let { id ->
            val one = all.filter { it["notification_id"].asLong == id }
            return@withPerson if (one.isEmpty()) invalid(c, errorsOf("notification_id" to "invalid_enum_value")) else ok(c, "notifications" to one)
        }
        val size = c.long("page_size")?.toInt() ?: 20
        val page = c.long("page")?.toInt() ?: 1
        val list = all.filter { c.str("category") == null || it.str("category_id") == c.str("category") }
        ok(c, "notifications" to list.drop((page - 1) * size).take(size), "pages_count" to (list.size + size - 1) / size)
    }

    private fun markNotificationsRead(c: Call) = withPerson(c) { p ->
        engagement.getAsJsonArray("notifications").forEach { p.readNotifications += it.asJsonObject["notification_id"].asLong }
        ok(c)
    }

    private fun saveSurvey(c: Call) = withPerson(c) { p ->
        val chosen = c.body["questions"]?.asJsonArray ?: return@withPerson invalid(c, errorsOf("questions" to "required"))
        // Kept as the profile's survey_results: the chosen answers by question and answer code.
        val questions = engagement.getAsJsonObject("survey").getAsJsonArray("questions").map { it.asJsonObject }
        val answers = chosen.map { it.asJsonObject }.mapNotNull { a ->
            val q = questions.firstOrNull { it["id"].asInt == a["question_id"].asInt } ?: return@mapNotNull null
            val v = q.getAsJsonArray("answers").map { it.asJsonObject }.firstOrNull { it["id"].asInt == a["variant_id"].asInt }
            JsonObject().apply { addProperty("key", q.str("code")); addProperty("value", v?.str("code")) }
        }
        p.surveyAnswers = JsonObject().apply { add("answers", gson.toJsonTree(answers)) }
        ok(c)
    }

    private fun saveNps(c: Call) = withPerson(c) {
        val score = c.long("score") ?: return@withPerson invalid(c, errorsOf("score" to "required"))
        if (score !in 0..10) invalid(c, errorsOf("score" to if (score < 0) "min_value" else "max_value")) else ok(c)
    }

    private fun createReport(c: Call): MockResponse {
        val topic = c.long("report_topic_id")
        if (catalogue.getAsJsonArray("report_topics").none { it.asJsonObject["report_topic_id"].asLong == topic }) {
            return invalid(c, errorsOf("report_topic_id" to "invalid_enum_value"))
        }
        return required(c, "description") ?: ok(c)
    }

    // ---------------------------------------------------------------- geo

    private fun geocode(c: Call): MockResponse {
        val place = findPlace(c.str("address")) ?: return fail(c, listOf("no_location_matches_address"))
        return ok(c, "place" to place)
    }

    private fun reverseGeocode(c: Call): MockResponse {
        val at = JsonObject().apply { add("latitude", c.body["latitude"]); add("longitude", c.body["longitude"]) }
        if (at.num("latitude") == null || at.num("longitude") == null) return invalid(c, errorsOf("latitude" to "invalid_float"))
        val place = places.filter { km(at, it) < 5.0 }.minByOrNull { km(at, it) } ?: return fail(c, listOf("no_address_matches_location"))
        return ok(c, "place" to place)
    }

    private fun place(c: Call): MockResponse {
        val place = places.firstOrNull { it.str("place_id") == c.str("place_id") } ?: return fail(c, listOf("no_results"))
        return ok(c, "place" to place)
    }

    private fun suggestions(c: Call): MockResponse {
        val query = c.str("address") ?: return invalid(c, errorsOf("address" to "required"))
        val words = query.lowercase().split(Regex("[\\s,]+")).filter { it.isNotEmpty() }
        val found = places.filter { p -> words.all { p.str("formatted_address")!!.lowercase().contains(it) } }
            .map { it.deepCopy().apply { addProperty("is_final_address", true) } }
        return ok(c, "suggestions" to found, "is_final_address_detection_available" to true, "geo_suggestion_provider" to "backend")
    }

    // ---------------------------------------------------------------- web pages

    private fun page(c: Call): MockResponse {
        val html = MockResponse().setHeader("Content-Type", "text/html; charset=utf-8")
        return when (c.segments.firstOrNull()) {
            "captcha" -> {
                c.segments.getOrNull(1)?.let { captchaRequired -= it; failedLogins.remove(it) }
                html.setBody("<html><body>captcha</body></html>")
            }
            "remote-config" -> json(200, JsonObject().apply { add("entries", remoteFlags.deepCopy()); addProperty("state", "UPDATE") })
            "legal", "track", "promo", "connect" -> html.setBody("<html><body>${c.segments.joinToString("/")}</body></html>")
            "pay" -> {
                val id = c.segments.getOrNull(1)?.toLongOrNull()
                val (p, amount) = payments[id] ?: return MockResponse().setResponseCode(404)
                if (c.segments.getOrNull(2) != null) return html.setBody("<html><body>${c.segments.joinToString("/")}</body></html>")
                if (succeed) p.balance += amount + topUpBonus(amount)
                payments.remove(id)
                result(html, "$url/pay/$id/" + if (succeed) "success" else "fail")
            }
            "pay-order" -> {
                val rec = c.segments.getOrNull(1)?.toLongOrNull()?.let { orders[it] } ?: return MockResponse().setResponseCode(404)
                if (c.segments.getOrNull(2) != null) return html.setBody("<html><body>${c.segments.joinToString("/")}</body></html>")
                // A paid new order goes to the couriers; a declined one stays new.
                if (succeed && rec.json.str("status") == "new") setStatus(rec, "available")
                result(html, "$url/pay-order/${rec.json["order_id"].asLong}/" + if (succeed) "success" else "fail")
            }
            "bind-card" -> {
                val id = c.segments.getOrNull(1)?.toLongOrNull()
                val card = people.values.flatMap { it.cards }.firstOrNull { it["bank_card_id"].asLong == id }
                    ?: return MockResponse().setResponseCode(404)
                if (c.segments.getOrNull(2) != null) return html.setBody("<html><body>bank card ${card["card_mask"].asString}</body></html>")
                if (succeed) card.addProperty("is_bound", true)
                result(html, "$url/bind-card/$id/" + if (succeed) "success" else "fail")
            }
            "photos" -> {
                c.segments.getOrNull(1)?.toLongOrNull()?.let { orders[it] } ?: return MockResponse().setResponseCode(404)
                val png = ByteArrayOutputStream().also { ImageIO.write(BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", it) }
                MockResponse().setHeader("Content-Type", "image/png").setBody(Buffer().write(png.toByteArray()))
            }
            "documents" -> {
                val rec = c.long("order_id")?.let { orders[it] } ?: return MockResponse().setResponseCode(404)
                MockResponse().setHeader("Content-Type", "application/pdf").setBody("%PDF-1.4\n% order ${rec.json["order_id"].asLong}\n%%EOF\n")
            }
            else -> MockResponse().setResponseCode(404)
        }
    }

    /** The billing page's answer: it goes on to the result URL that the app watches for. */
    private fun result(html: MockResponse, to: String) = html.setResponseCode(302).setHeader("Location", to)
        .setBody("<html><head><meta http-equiv=\"refresh\" content=\"0;url=$to\"></head><body></body></html>")

    private fun load(name: String): JsonObject = JsonParser.parseString(File(dataDir, name).readText()).asJsonObject
}

private fun JsonObject.str(key: String): String? =
    get(key)?.takeIf { it.isJsonPrimitive }?.asString?.takeIf { it.isNotBlank() }

private fun JsonObject.num(key: String): Double? = str(key)?.toDoubleOrNull()

private fun JsonObject.bool(key: String): Boolean? = get(key)?.takeIf { it.isJsonPrimitive }?.asString?.toBooleanStrictOrNull()

private fun JsonObject.addError(key: String, code: String) {
    (get(key)?.takeIf { it.isJsonArray }?.asJsonArray ?: JsonArray().also { add(key, it) }).add(code)
}

/** Starts the stand-in on the port given (argument or backend.port, else a free one) and serves until the process ends. */
fun main(args: Array<String>) {
    val backend = Backend().start((args.firstOrNull() ?: System.getProperty("backend.port"))?.toInt() ?: 0)
    println("backend stand-in: ${backend.url} (api.base.url and geo.base.url)")
    Thread.currentThread().join()
}
