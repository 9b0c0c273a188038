/*
 * Holds the JSON reply for composing an order, filled by Gson through reflection, which writes the
 * private-set fields directly, and gives callers read-only access to them. Server warnings and
 * errors arrive both as plain string lists and as raw per-parameter JSON elements. The raw
 * elements stay private and are exposed only through casts that yield a JsonObject or null. Two
 * nested holders carry payment redirect links and the priced alternatives. Each of the three
 * classes defines field-by-field equality, a 31-based hash over the same fields and a readable
 * toString.
 */
package app.brivavan

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import delivery.dto.OrderDto

class ComposeOrderResponse {
    @SerializedName("order")
    var order: OrderDto? = null
        private set

    @SerializedName("warnings")
    var warnings: List<String>? = null
        private set

    @SerializedName("parameter_warnings")
    private var parameterWarnings: JsonElement? = null

    @SerializedName("errors")
    var errors: List<String>? = null
        private set

    @SerializedName("parameter_errors")
    private var parameterErrors: JsonElement? = null

    @SerializedName("created_orders_count")
    var createdOrdersCount: Int? = null
        private set

    @SerializedName("is_user_created")
    var isUserCreated: Boolean? = null
        private set

    @SerializedName("payment_data")
    var paymentData: ComposeOrderResponse.PaymentData? = null
        private set

    @SerializedName("multi_price_options")
    var multiPriceOptions: List<MultiPriceOptionsDto>? = null
        private set

    /**
     * The safe cast returns null both when the key was absent and when the server sent a
     * non-object such as an array or a string, so a reply carrying "parameter_errors": [] reads
     * the same as one with no parameter errors.
     */
    val parameterErrorsObject get() = parameterErrors as? JsonObject

    /**
     * Same cast rule as parameterErrorsObject, applied to the raw warnings element.
     */
    val parameterWarningsObject get() = parameterWarnings as? JsonObject

    /**
     * Redirect links for paying an order; all three are nullable and stay null when the reply
     * omits them.
     */
    class PaymentData {
        @SerializedName("payment_url")
        var paymentUrl: String? = null
            private set

        @SerializedName("redirect_success_url")
        var redirectSuccessUrl: String? = null
            private set

        @SerializedName("redirect_fail_url")
        var redirectFailUrl: String? = null
            private set

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is PaymentData) {
                return false
            }

            // The chain returns false at the first differing field; two instances whose fields are
            // all null compare equal.
            if (this.paymentUrl != other.paymentUrl) {
                return false
            } else if (this.redirectSuccessUrl != other.redirectSuccessUrl) {
                return false
            } else if (this.redirectFailUrl != other.redirectFailUrl) {
                return false
            }

            return true
        }

        override fun hashCode(): Int {
            // A null URL hashes as 0, consistent with equals, which treats null fields as
            // comparable.
            var result = this.paymentUrl?.hashCode() ?: 0
            result = result * 31 + (this.redirectSuccessUrl?.hashCode() ?: 0)
            result = result * 31 + (this.redirectFailUrl?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String = "PaymentData(" +
            "paymentUrl=$paymentUrl, " +
            "redirectSuccessUrl=$redirectSuccessUrl, " +
            "redirectFailUrl=$redirectFailUrl" +
            ")"
    }

    /**
     * One priced alternative; amounts are kept as strings exactly as received, so equality
     * compares text and "100" differs from "100.00".
     */
    class MultiPriceOptionsDto {
        @SerializedName("title")
        var title: String? = null
            private set

        @SerializedName("form_type")
        var formType: String? = null
            private set

        @SerializedName("payment_amount")
        var paymentAmount: String? = null
            private set

        @SerializedName("undiscounted_payment_amount")
        var undiscountedPaymentAmount: String? = null
            private set

        @SerializedName("is_price_surge_enabled")
        var isPriceSurgeEnabled: Boolean? = null
            private set

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is MultiPriceOptionsDto) {
                return false
            }

            // Each nullable field compares with ==, so null equals only null, and a surge flag of
            // false differs from one that is absent.
            if (this.title != other.title) {
                return false
            } else if (this.formType != other.formType) {
                return false
            } else if (this.paymentAmount != other.paymentAmount) {
                return false
            } else if (this.undiscountedPaymentAmount != other.undiscountedPaymentAmount) {
                return false
            } else if (this.isPriceSurgeEnabled != other.isPriceSurgeEnabled) {
                return false
            }

            return true
        }

        override fun hashCode(): Int {
            // Every field falls back to 0 when null.
            var result = this.title?.hashCode() ?: 0
            // Each step multiplies the running value by 31 and adds the next field's hash; Int
            // overflow wraps without error.
            result = result * 31 + (this.formType?.hashCode() ?: 0)
            result = result * 31 + (this.paymentAmount?.hashCode() ?: 0)
            result = result * 31 + (this.undiscountedPaymentAmount?.hashCode() ?: 0)
            result = result * 31 + (this.isPriceSurgeEnabled?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String = "MultiPriceOptionsDto(" +
            "title=$title, " +
            "formType=$formType, " +
            "paymentAmount=$paymentAmount, " +
            "unDiscountedPaymentAmount=$undiscountedPaymentAmount, " +
            "isPriceSurgeEnabled=$isPriceSurgeEnabled" +
            ")"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ComposeOrderResponse) {
            return false
        }

        // Compares the raw parameter elements, not the derived JsonObject views, so Gson's
        // structural JsonElement equality decides; list fields compare element by element in
        // order, using MultiPriceOptionsDto.equals for the price options.
        if (this.order != other.order) {
            return false
        } else if (this.warnings != other.warnings) {
            return false
        } else if (this.parameterWarnings != other.parameterWarnings) {
            return false
        } else if (this.errors != other.errors) {
            return false
        } else if (this.parameterErrors != other.parameterErrors) {
            return false
        } else if (this.createdOrdersCount != other.createdOrdersCount) {
            return false
        } else if (this.isUserCreated != other.isUserCreated) {
            return false
        } else if (this.paymentData != other.paymentData) {
            return false
        } else if (this.multiPriceOptions != other.multiPriceOptions) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        // Combines the same nine fields that equals compares, in the same order; an all-null
        // response hashes to 0 because every step adds 0 to 0 times 31.
        var result = this.order?.hashCode() ?: 0
        result = result * 31 + (this.warnings?.hashCode() ?: 0)
        result = result * 31 + (this.parameterWarnings?.hashCode() ?: 0)
        result = result * 31 + (this.errors?.hashCode() ?: 0)
        result = result * 31 + (this.parameterErrors?.hashCode() ?: 0)
        result = result * 31 + (this.createdOrdersCount?.hashCode() ?: 0)
        result = result * 31 + (this.isUserCreated?.hashCode() ?: 0)
        result = result * 31 + (this.paymentData?.hashCode() ?: 0)
        result = result * 31 + (this.multiPriceOptions?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints the private raw parameter elements too, so a log shows what the server sent even when
     * the cast views are null.
     */
    override fun toString(): String = "ComposeOrderResponse(" +
        "order=$order, " +
        "warnings=$warnings, " +
        "parameterWarnings=$parameterWarnings, " +
        "errors=$errors, " +
        "parameterErrors=$parameterErrors, " +
        "createOrdersCount=$createdOrdersCount, " +
        "isUserCreated=$isUserCreated, " +
        "paymentData=$paymentData, " +
        "multiPriceOptions=$multiPriceOptions" +
    ")"
}
