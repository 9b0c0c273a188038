/*
 * Stores order-compose drafts in two Room-managed SQLite tables: one row per form in
 * ComposeOrderFormRecord and any number of address rows in ComposeAddressDataRecord, found again
 * by their parentId. Writes flatten each record into positional statement parameters through
 * bindFormRecord or bindAddressRecord, with the converter fields turning enums, dates, amounts,
 * maps and lists into text or long columns. Reads walk a cursor column by column and rebuild the
 * nested records with the same converters in reverse. Every insert and shared-statement delete
 * runs inside a database transaction, and each acquired statement, pooled query or cursor is
 * released in a finally block, so a failure rolls back and frees it. A form is located either by
 * origin alone, which matches only rows whose referenceOrderId is NULL, or by origin plus a
 * reference id.
 */
package ru.mibetec.model.brivavan.storage;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import converters.BigDecimalConverter;
import converters.DateTimeConverter;
import converters.LocalDateTimeConverter;
import converters.RouteConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;
import org.joda.time.LocalDateTime;
import org.json.JSONException;

import converters.OrderFormTypeConverter;

import ru.mibetec.base.model.order.OrderFormType;
import ru.mibetec.base.utils.GeoLocation;
import ru.mibetec.client.model.shared.PaymentType;
import ru.mibetec.client.model.shared.PaymentTypeConverter;
import ru.mibetec.model.brivavan.local.ComposeOrderOrigin;
import ru.mibetec.model.brivavan.local.ComposeOrderOriginConverter;
import ru.mibetec.model.brivavan.local.DeliveryInterval;
import ru.mibetec.model.brivavan.local.SameDayDeliveryInterval;

/**
 * Room-backed implementation of ComposeOrderFormStorage. One instance owns the two insertion
 * adapters, the two shared delete statements and one instance of each converter, and reuses all of
 * them on every call. Each adapter and shared statement can be handed out to one caller at a time
 * and is released at the end of the call that took it.
 */
public final class ComposeOrderRoomDao implements ComposeOrderFormStorage {
    /**
     * Database handle shared by every method here: transactions, shared statements, pooled queries
     * and the raw delete in deleteRecord all go through it.
     */
    private final RoomDatabase __db;

    /**
     * Adapter for the form table. insertForm and updateForm both use it, so both run the same
     * INSERT OR REPLACE and both fill parameters through bindFormRecord.
     */
    private final EntityInsertionAdapter __insertionAdapterOfComposeOrderFormRecord;

    /**
     * Adapter for the address table, used only by insertAddresses. It binds each record with
     * bindAddressRecord.
     */
    private final EntityInsertionAdapter __insertionAdapterOfComposeAddressDataRecord;

    /**
     * Shared DELETE that matches on origin alone, acquired and released around each deleteByOrigin
     * call.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteByOrigin;

    /**
     * Shared DELETE that matches on origin and referenceOrderId together, used only by
     * deleteByReferenceOrderId.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteByOriginAndReferenceOrderId;

    /**
     * Maps ComposeOrderOrigin to and from the text in the origin column. It is used both to bind
     * query parameters and to decode rows, so a value written by one method is found again by the
     * others only if this mapping is stable.
     */
    private final ComposeOrderOriginConverter __composeOrderOriginConverter = new ComposeOrderOriginConverter();

    /**
     * Converts lastUpdate between DateTime and the long stored in the lastUpdate column.
     */
    private final DateTimeConverter __dateTimeConverter = new DateTimeConverter();

    /**
     * Converts OrderFormType to and from the formType text. On read a null result aborts the whole
     * row with IllegalStateException.
     */
    private final OrderFormTypeConverter __orderFormTypeConverter = new OrderFormTypeConverter();

    /**
     * Turns the insurance and maxInsurance amounts into text and back. A null amount is stored as
     * SQL NULL when the converter returns null.
     */
    private final BigDecimalConverter __bigDecimalConverter = new BigDecimalConverter();

    /**
     * Converts the single paymentType column between PaymentType and text.
     */
    private final PaymentTypeConverter __paymentTypeConverter = new PaymentTypeConverter();

    /**
     * Serialises the selectedPaymentTypes map, keyed by OrderFormType, into one JSON text column
     * through toJson, and parses it back with toMap.
     */
    private final OrderFormTypePaymentTypeConverter __orderFormTypePaymentTypeConverter = new OrderFormTypePaymentTypeConverter();

    /**
     * Packs the optimizedRoute list into one text column through fromList and unpacks it with
     * toList.
     */
    private final RouteConverter __routeConverter = new RouteConverter();

    /**
     * Turns every delivery-interval bound of an address row into a long and back. It is used for
     * the plain interval and for all three same-day variants.
     */
    private final LocalDateTimeConverter __localDateTimeConverter = new LocalDateTimeConverter();

    /**
     * Only wires the adapters and statements to the database. Their createQuery text is handed to
     * the database when Room first acquires each statement, so building the DAO runs no SQL.
     */
    public ComposeOrderRoomDao(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfComposeOrderFormRecord = new EntityInsertionAdapter<ComposeOrderFormRecord>(__db) {
            @Override
            public String createQuery() {
                // The column list and the 38 placeholders must stay in the same order as the
                // positions in bindFormRecord. nullif(?, 0) turns a bound localId of 0 into NULL,
                // so SQLite picks a new id for an integer primary key. For example, a draft with
                // localId 0 is stored as a new row such as id 7, while a draft that already has
                // localId 7 replaces row 7 under OR REPLACE.
                return "INSERT OR REPLACE INTO `ComposeOrderFormRecord` (`localId`,`origin`,`referenceOrderId`,`lastUpdate`,`fillingId`,`orderId`,`formType`,`newVehicleTypeId`,`vehicleTypeId`,`truckVehicleTypeId`,`isCustomWeightChangedByUser`,`totalWeight`,`isMatterChangedByUser`,`matter`,`isCargoDimensionsChangedByUser`,`cargoDimensions`,`promoCode`,`unverifiedPromoCode`,`isInsuranceChangedByUser`,`insurance`,`insuranceTemplateCode`,`maxInsurance`,`backPaymentInfo`,`paymentType`,`selectedPaymentTypes`,`isPaymentTypeChangedByUser`,`bankCardId`,`isRouteOptimized`,`optimizedRoute`,`isClientPhoneChangedByUser`,`clientPhone`,`isSmsNotificationEnabled`,`isRecipientsSmsNotificationsEnabled`,`isDoorToDoorEnabled`,`isMotoboxRequired`,`isLoadingRequired`,`isThermoboxRequired`,`isOverSizedItem`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ComposeOrderFormRecord value) {
                // All field-to-position mapping for forms lives in bindFormRecord, so a column
                // added to the INSERT text needs a matching bind there at the same position.
                bindFormRecord(stmt, value);
            }
        };
        this.__insertionAdapterOfComposeAddressDataRecord = new EntityInsertionAdapter<ComposeAddressDataRecord>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `ComposeAddressDataRecord` (`localId`,`parentId`,`addressId`,`index`,`isAddressChangedByUser`,`address`,`invisibleMileNavigationInstructions`,`isContactPhoneChangedByUser`,`contactPhone`,`isOrderPaymentHere`,`isOrderPaymentHereSelectedByUser`,`isApartmentNumberChangedByUser`,`isApartmentNumberAvailable`,`entranceNumber`,`floorNumber`,`apartmentNumber`,`isDeliveryIntervalChangedByUser`,`note`,`contactPerson`,`clientOrderId`,`moneyOperation`,`isCodCashVoucherRequired`,`isFinished`,`isContactlessDelivery`,`latitude`,`longitude`,`deliveryInterval_start`,`deliveryInterval_end`,`sameDayDeliveryInterval_start`,`sameDayDeliveryInterval_end`,`sameDayNarrowDeliveryInterval_start`,`sameDayNarrowDeliveryInterval_end`,`sameDayMiddleDeliveryInterval_start`,`sameDayMiddleDeliveryInterval_end`,`sameDayWideDeliveryInterval_start`,`sameDayWideDeliveryInterval_end`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ComposeAddressDataRecord value) {
                // Positional binding for addresses is kept in one method, the same way forms use
                // bindFormRecord.
                bindAddressRecord(stmt, value);
            }
        };
        this.__preparedStmtOfDeleteByOrigin = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Removes every form with the given origin, both the draft without a reference id
                // and every referenced one, because no referenceOrderId condition is applied.
                String _query = "DELETE FROM ComposeOrderFormRecord WHERE origin = ?";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteByOriginAndReferenceOrderId = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Equality on referenceOrderId never matches a NULL column in SQL, so this
                // statement cannot remove the unreferenced draft of an origin. deleteByOrigin is
                // the only shared statement here that reaches it.
                String _query = "DELETE FROM ComposeOrderFormRecord WHERE origin = ? AND referenceOrderId = ?";
                return _query;
            }
        };
    }

    /**
     * Fills the 38 form parameters: positions 1–4 come from the record itself (localId, origin,
     * referenceOrderId, lastUpdate), and 5–38 come from its nested ComposeOrderDataRecord.
     * Nullable values go through bindNull, booleans become 1 or 0, and typed values pass through
     * the converter fields first. The INSERT text decides which column each position lands in, so
     * the order here is the contract.
     */
    private void bindFormRecord(SupportSQLiteStatement stmt, ComposeOrderFormRecord value) {
        // A localId of 0 reaches the nullif in the INSERT and becomes NULL, which makes the
        // database assign the id. Any other value is kept as the row key.
        stmt.bindLong(1, value.getLocalId());
        // If the converter yields null for the origin, the column is stored as NULL, and no later
        // origin = ? lookup can match that row.
        final String _tmp = ComposeOrderRoomDao.this.__composeOrderOriginConverter.toStringValue(value.getOrigin());
        if (_tmp == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, _tmp);
        }
        // A null reference id is stored as NULL, which is what getByOrigin's IS NULL filter
        // selects. A non-null id is unboxed to a long.
        if (value.getReferenceOrderId() == null) {
            stmt.bindNull(3);
        } else {
            stmt.bindLong(3, value.getReferenceOrderId());
        }
        // lastUpdate is bound unconditionally through the converter's long result, with no null
        // branch. Reads turn it back with toDateTime and reject a null result.
        stmt.bindLong(4, ComposeOrderRoomDao.this.__dateTimeConverter.fromDateTime(value.getLastUpdate()));
        // When the nested data object is absent, the else branch below writes NULL to all of
        // positions 5–38. Otherwise each data field is bound in turn.
        final ComposeOrderDataRecord _tmpA = value.getData();
        if (_tmpA != null) {
            if (_tmpA.getFillingId() == null) {
                stmt.bindNull(5);
            } else {
                stmt.bindString(5, _tmpA.getFillingId());
            }
            if (_tmpA.getOrderId() == null) {
                stmt.bindNull(6);
            } else {
                stmt.bindString(6, _tmpA.getOrderId());
            }
            // Form type is bound as the converter's text. Both form readers throw
            // IllegalStateException if this column later decodes to null.
            final String _tmpB = ComposeOrderRoomDao.this.__orderFormTypeConverter.toDbValue(_tmpA.getFormType());
            if (_tmpB == null) {
                stmt.bindNull(7);
            } else {
                stmt.bindString(7, _tmpB);
            }
            // newVehicleTypeId is nullable, unlike the two vehicle ids that follow, which are
            // bound as plain longs.
            if (_tmpA.getNewVehicleTypeId() == null) {
                stmt.bindNull(8);
            } else {
                stmt.bindLong(8, _tmpA.getNewVehicleTypeId());
            }
            // Primitive long values: these positions receive NULL only in the whole-data-missing
            // branch below.
            stmt.bindLong(9, _tmpA.getVehicleTypeId());
            stmt.bindLong(10, _tmpA.getTruckVehicleTypeId());
            // Each boolean flag is stored as 1 for true and 0 for false. Readers treat any
            // non-zero integer as true.
            final int _tmp_1 = (_tmpA.isCustomWeightChangedByUser()) ? 1 : 0;
            stmt.bindLong(11, _tmp_1);
            // Nullable Integer weight. NULL keeps "not set" apart from a weight of 0, and the
            // readers restore it through isNull.
            if (_tmpA.getTotalWeight() == null) {
                stmt.bindNull(12);
            } else {
                stmt.bindLong(12, _tmpA.getTotalWeight());
            }
            final int _tmp_2 = (_tmpA.isMatterChangedByUser()) ? 1 : 0;
            stmt.bindLong(13, _tmp_2);
            if (_tmpA.getMatter() == null) {
                stmt.bindNull(14);
            } else {
                stmt.bindString(14, _tmpA.getMatter());
            }
            final int _tmp_3 = (_tmpA.isCargoDimensionsChangedByUser()) ? 1 : 0;
            stmt.bindLong(15, _tmp_3);
            if (_tmpA.getCargoDimensions() == null) {
                stmt.bindNull(16);
            } else {
                stmt.bindString(16, _tmpA.getCargoDimensions());
            }
            if (_tmpA.getPromoCode() == null) {
                stmt.bindNull(17);
            } else {
                stmt.bindString(17, _tmpA.getPromoCode());
            }
            if (_tmpA.getUnverifiedPromoCode() == null) {
                stmt.bindNull(18);
            } else {
                stmt.bindString(18, _tmpA.getUnverifiedPromoCode());
            }
            final int _tmp_4 = (_tmpA.isInsuranceChangedByUser()) ? 1 : 0;
            stmt.bindLong(19, _tmp_4);
            // The amount is stored as converter-produced text rather than a floating number, and
            // toBigDecimal on the read side parses the same text.
            final String _tmp_5 = ComposeOrderRoomDao.this.__bigDecimalConverter.fromBigDecimal(_tmpA.getInsurance());
            if (_tmp_5 == null) {
                stmt.bindNull(20);
            } else {
                stmt.bindString(20, _tmp_5);
            }
            if (_tmpA.getInsuranceTemplateCode() == null) {
                stmt.bindNull(21);
            } else {
                stmt.bindString(21, _tmpA.getInsuranceTemplateCode());
            }
            final String _tmp_6 = ComposeOrderRoomDao.this.__bigDecimalConverter.fromBigDecimal(_tmpA.getMaxInsurance());
            if (_tmp_6 == null) {
                stmt.bindNull(22);
            } else {
                stmt.bindString(22, _tmp_6);
            }
            if (_tmpA.getBackPaymentInfo() == null) {
                stmt.bindNull(23);
            } else {
                stmt.bindString(23, _tmpA.getBackPaymentInfo());
            }
            // The single selected payment type is stored as text. A null from the converter
            // becomes SQL NULL.
            final String _tmpC = ComposeOrderRoomDao.this.__paymentTypeConverter.fromPaymentType(_tmpA.getPaymentType());
            if (_tmpC == null) {
                stmt.bindNull(24);
            } else {
                stmt.bindString(24, _tmpC);
            }
            // The map of payment types per form type becomes one JSON string. The raw Map cast
            // only widens the static type before serialising.
            final String _tmp_7 = ComposeOrderRoomDao.this.__orderFormTypePaymentTypeConverter.toJson((Map) _tmpA.getSelectedPaymentTypes());
            if (_tmp_7 == null) {
                stmt.bindNull(25);
            } else {
                stmt.bindString(25, _tmp_7);
            }
            final int _tmp_8 = (_tmpA.isPaymentTypeChangedByUser()) ? 1 : 0;
            stmt.bindLong(26, _tmp_8);
            // bankCardId is bound as a long here. Both form readers fetch it back with getInt into
            // an Integer.
            if (_tmpA.getBankCardId() == null) {
                stmt.bindNull(27);
            } else {
                stmt.bindLong(27, _tmpA.getBankCardId());
            }
            final int _tmp_9 = (_tmpA.isRouteOptimized()) ? 1 : 0;
            stmt.bindLong(28, _tmp_9);
            // The route list is stored as one text value. A null converter result is written as
            // NULL and handed back to toList on read.
            final String _tmp_10 = ComposeOrderRoomDao.this.__routeConverter.fromList(_tmpA.getOptimizedRoute());
            if (_tmp_10 == null) {
                stmt.bindNull(29);
            } else {
                stmt.bindString(29, _tmp_10);
            }
            final int _tmp_11 = (_tmpA.isClientPhoneChangedByUser()) ? 1 : 0;
            stmt.bindLong(30, _tmp_11);
            if (_tmpA.getClientPhone() == null) {
                stmt.bindNull(31);
            } else {
                stmt.bindString(31, _tmpA.getClientPhone());
            }
            final int _tmp_12 = (_tmpA.isSmsNotificationEnabled()) ? 1 : 0;
            stmt.bindLong(32, _tmp_12);
            final int _tmp_13 = (_tmpA.isRecipientsSmsNotificationsEnabled()) ? 1 : 0;
            stmt.bindLong(33, _tmp_13);
            // isDoorToDoorEnabled is a nullable Boolean with three states. Null is kept as SQL
            // NULL, true as 1 and false as 0, so "not chosen" survives the round trip.
            final Integer _tmp_14;
            if (_tmpA.isDoorToDoorEnabled() == null) {
                _tmp_14 = null;
            } else {
                _tmp_14 = ((_tmpA.isDoorToDoorEnabled()) ? 1 : 0);
            }
            if (_tmp_14 == null) {
                stmt.bindNull(34);
            } else {
                stmt.bindLong(34, _tmp_14);
            }
            final int _tmp_15 = (_tmpA.isMotoboxRequired()) ? 1 : 0;
            stmt.bindLong(35, _tmp_15);
            final int _tmp_16 = (_tmpA.isLoadingRequired()) ? 1 : 0;
            stmt.bindLong(36, _tmp_16);
            final int _tmp_17 = (_tmpA.isThermoboxRequired()) ? 1 : 0;
            stmt.bindLong(37, _tmp_17);
            final int _tmp_18 = (_tmpA.isOverSizedItem()) ? 1 : 0;
            stmt.bindLong(38, _tmp_18);
        } else {
            stmt.bindNull(5);
            stmt.bindNull(6);
            stmt.bindNull(7);
            stmt.bindNull(8);
            stmt.bindNull(9);
            stmt.bindNull(10);
            stmt.bindNull(11);
            stmt.bindNull(12);
            stmt.bindNull(13);
            stmt.bindNull(14);
            stmt.bindNull(15);
            stmt.bindNull(16);
            stmt.bindNull(17);
            stmt.bindNull(18);
            stmt.bindNull(19);
            stmt.bindNull(20);
            stmt.bindNull(21);
            stmt.bindNull(22);
            stmt.bindNull(23);
            stmt.bindNull(24);
            stmt.bindNull(25);
            stmt.bindNull(26);
            stmt.bindNull(27);
            stmt.bindNull(28);
            stmt.bindNull(29);
            stmt.bindNull(30);
            stmt.bindNull(31);
            stmt.bindNull(32);
            stmt.bindNull(33);
            stmt.bindNull(34);
            stmt.bindNull(35);
            stmt.bindNull(36);
            stmt.bindNull(37);
            stmt.bindNull(38);
        }
    }

    /**
     * Fills the 36 address parameters in INSERT column order. Nested objects are spread across
     * several columns: the location fills latitude and longitude, and each of the four intervals
     * fills a *_start and *_end pair. Nullable strings use bindNull, booleans become 1 or 0, and
     * interval bounds are turned into longs by the LocalDateTime converter.
     */
    private void bindAddressRecord(SupportSQLiteStatement stmt, ComposeAddressDataRecord value) {
        // localId 0 becomes NULL through nullif so the database assigns it. parentId is bound as
        // given and is the value getAddresses later filters on.
        stmt.bindLong(1, value.getLocalId());
        stmt.bindLong(2, value.getParentId());
        if (value.getAddressId() == null) {
            stmt.bindNull(3);
        } else {
            stmt.bindString(3, value.getAddressId());
        }
        // The address position within its form is stored as a plain integer. getAddresses reads it
        // back into the record but does not sort by it.
        stmt.bindLong(4, value.getIndex());
        final int _tmp = (value.isAddressChangedByUser()) ? 1 : 0;
        stmt.bindLong(5, _tmp);
        if (value.getAddress() == null) {
            stmt.bindNull(6);
        } else {
            stmt.bindString(6, value.getAddress());
        }
        if (value.getInvisibleMileNavigationInstructions() == null) {
            stmt.bindNull(7);
        } else {
            stmt.bindString(7, value.getInvisibleMileNavigationInstructions());
        }
        final int _tmp_1 = (value.isContactPhoneChangedByUser()) ? 1 : 0;
        stmt.bindLong(8, _tmp_1);
        if (value.getContactPhone() == null) {
            stmt.bindNull(9);
        } else {
            stmt.bindString(9, value.getContactPhone());
        }
        final int _tmp_2 = (value.isOrderPaymentHere()) ? 1 : 0;
        stmt.bindLong(10, _tmp_2);
        final int _tmp_3 = (value.isOrderPaymentHereSelectedByUser()) ? 1 : 0;
        stmt.bindLong(11, _tmp_3);
        final int _tmp_4 = (value.isApartmentNumberChangedByUser()) ? 1 : 0;
        stmt.bindLong(12, _tmp_4);
        final int _tmp_5 = (value.isApartmentNumberAvailable()) ? 1 : 0;
        stmt.bindLong(13, _tmp_5);
        if (value.getEntranceNumber() == null) {
            stmt.bindNull(14);
        } else {
            stmt.bindString(14, value.getEntranceNumber());
        }
        if (value.getFloorNumber() == null) {
            stmt.bindNull(15);
        } else {
            stmt.bindString(15, value.getFloorNumber());
        }
        if (value.getApartmentNumber() == null) {
            stmt.bindNull(16);
        } else {
            stmt.bindString(16, value.getApartmentNumber());
        }
        final int _tmp_6 = (value.isDeliveryIntervalChangedByUser()) ? 1 : 0;
        stmt.bindLong(17, _tmp_6);
        if (value.getNote() == null) {
            stmt.bindNull(18);
        } else {
            stmt.bindString(18, value.getNote());
        }
        if (value.getContactPerson() == null) {
            stmt.bindNull(19);
        } else {
            stmt.bindString(19, value.getContactPerson());
        }
        if (value.getClientOrderId() == null) {
            stmt.bindNull(20);
        } else {
            stmt.bindString(20, value.getClientOrderId());
        }
        if (value.getMoneyOperation() == null) {
            stmt.bindNull(21);
        } else {
            stmt.bindString(21, value.getMoneyOperation());
        }
        final int _tmp_7 = (value.isCodCashVoucherRequired()) ? 1 : 0;
        stmt.bindLong(22, _tmp_7);
        final int _tmp_8 = (value.isFinished()) ? 1 : 0;
        stmt.bindLong(23, _tmp_8);
        final int _tmp_9 = (value.isContactlessDelivery()) ? 1 : 0;
        stmt.bindLong(24, _tmp_9);
        // A missing location writes NULL to both coordinates. On read, only the case where both
        // columns are NULL is turned back into a null location.
        final GeoLocation _tmpG = value.getLocation();
        if (_tmpG != null) {
            stmt.bindDouble(25, _tmpG.getLatitude());
            stmt.bindDouble(26, _tmpG.getLongitude());
        } else {
            stmt.bindNull(25);
            stmt.bindNull(26);
        }
        // Each end of the plain delivery interval may be null by itself and is stored as NULL
        // independently. A missing interval writes NULL to both ends.
        final DeliveryInterval _tmpF = value.getDeliveryInterval();
        if (_tmpF != null) {
            if (_tmpF.getStart() == null) {
                stmt.bindNull(27);
            } else {
                stmt.bindLong(27, ComposeOrderRoomDao.this.__localDateTimeConverter.fromLocalDateTime(_tmpF.getStart()));
            }
            if (_tmpF.getEnd() == null) {
                stmt.bindNull(28);
            } else {
                stmt.bindLong(28, ComposeOrderRoomDao.this.__localDateTimeConverter.fromLocalDateTime(_tmpF.getEnd()));
            }
        } else {
            stmt.bindNull(27);
            stmt.bindNull(28);
        }
        // For same-day intervals, start and end are passed straight to the converter and bound as
        // longs, with no per-end null branch. Both columns are either filled together or set to
        // NULL together.
        final SameDayDeliveryInterval _tmpH = value.getSameDayDeliveryInterval();
        if (_tmpH != null) {
            stmt.bindLong(29, ComposeOrderRoomDao.this.__localDateTimeConverter.fromLocalDateTime(_tmpH.getStart()));
            stmt.bindLong(30, ComposeOrderRoomDao.this.__localDateTimeConverter.fromLocalDateTime(_tmpH.getEnd()));
        } else {
            stmt.bindNull(29);
            stmt.bindNull(30);
        }
        // The narrow, middle and wide variants that follow use the same pattern, each in its own
        // pair of columns: 31–32, 33–34 and 35–36.
        final SameDayDeliveryInterval _tmpI = value.getSameDayNarrowDeliveryInterval();
        if (_tmpI != null) {
            stmt.bindLong(31, ComposeOrderRoomDao.this.__localDateTimeConverter.fromLocalDateTime(_tmpI.getStart()));
            stmt.bindLong(32, ComposeOrderRoomDao.this.__localDateTimeConverter.fromLocalDateTime(_tmpI.getEnd()));
        } else {
            stmt.bindNull(31);
            stmt.bindNull(32);
        }
        final SameDayDeliveryInterval _tmpJ = value.getSameDayMiddleDeliveryInterval();
        if (_tmpJ != null) {
            stmt.bindLong(33, ComposeOrderRoomDao.this.__localDateTimeConverter.fromLocalDateTime(_tmpJ.getStart()));
            stmt.bindLong(34, ComposeOrderRoomDao.this.__localDateTimeConverter.fromLocalDateTime(_tmpJ.getEnd()));
        } else {
            stmt.bindNull(33);
            stmt.bindNull(34);
        }
        final SameDayDeliveryInterval _tmpK = value.getSameDayWideDeliveryInterval();
        if (_tmpK != null) {
            stmt.bindLong(35, ComposeOrderRoomDao.this.__localDateTimeConverter.fromLocalDateTime(_tmpK.getStart()));
            stmt.bindLong(36, ComposeOrderRoomDao.this.__localDateTimeConverter.fromLocalDateTime(_tmpK.getEnd()));
        } else {
            stmt.bindNull(35);
            stmt.bindNull(36);
        }
    }

    /**
     * Reports that this DAO needs no converters supplied from outside. Every converter it uses is
     * created in its own fields.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    /**
     * Inserts or replaces one form and returns the row id SQLite reports, which for a localId of 0
     * is the newly assigned key. The whole write is one transaction.
     */
    @Override
    public long insertForm(final ComposeOrderFormRecord record) {
        // Room check that this blocking call is not made while a suspending transaction is active
        // on the thread.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Binds through bindFormRecord and runs the INSERT OR REPLACE. If binding or execution
            // throws, control skips setTransactionSuccessful and the finally block rolls the
            // transaction back.
            final long _result = __insertionAdapterOfComposeOrderFormRecord.insertAndReturnId(record);
            // Marking success before returning is what lets endTransaction commit. Without it the
            // insert would be undone even though an id was returned.
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Deletes the form or forms matching both origin and reference id. Callers have no way to know
     * how many rows were removed, because the update count is discarded.
     */
    @Override
    public void deleteByReferenceOrderId(final ComposeOrderOrigin origin, final long referenceOrderId) {
        __db.assertNotSuspendingTransaction();
        // Takes the shared compiled DELETE. Parameters are rebound on every call, so values from
        // an earlier call do not leak into this one.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByOriginAndReferenceOrderId.acquire();
        int _argIndex = 1;
        // Origin is converted exactly as bindFormRecord converts it, so text written on insert is
        // matched here. A null conversion binds NULL and deletes nothing.
        final String _tmp = __composeOrderOriginConverter.toStringValue(origin);
        if (_tmp == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, _tmp);
        }
        _argIndex = 2;
        _stmt.bindLong(_argIndex, referenceOrderId);
        // The delete runs in its own transaction, and any exception from executeUpdateDelete rolls
        // it back.
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // The statement goes back to the shared slot after the transaction ends, also on
            // failure, so the next caller can acquire it.
            __preparedStmtOfDeleteByOriginAndReferenceOrderId.release(_stmt);
        }
    }

    /**
     * Loads the form whose origin and referenceOrderId both match, or returns null when none does.
     * A stored NULL reference id never matches, so unreferenced drafts are read through
     * getByOrigin instead.
     */
    @Override
    public ComposeOrderFormRecord getByReferenceOrderId(final ComposeOrderOrigin origin,
            final long referenceOrderId) throws JSONException {
        final String _sql = "SELECT * FROM ComposeOrderFormRecord WHERE origin = ? AND referenceOrderId = ?";
        // Takes a pooled query sized for two parameters. It is returned to the pool in the finally
        // block below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        final String _tmp = __composeOrderOriginConverter.toStringValue(origin);
        if (_tmp == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, _tmp);
        }
        _argIndex = 2;
        _statement.bindLong(_argIndex, referenceOrderId);
        __db.assertNotSuspendingTransaction();
        // Runs the query without copying the cursor and without a cancellation signal. The cursor
        // stays open until the finally block.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column positions are looked up by name once, before any row is read. A column
            // missing from the table makes getColumnIndexOrThrow fail here instead of reading the
            // wrong column.
            final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
            final int _cursorIndexOfOrigin = CursorUtil.getColumnIndexOrThrow(_cursor, "origin");
            final int _cursorIndexOfReferenceOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "referenceOrderId");
            final int _cursorIndexOfLastUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdate");
            final int _cursorIndexOfFillingId = CursorUtil.getColumnIndexOrThrow(_cursor, "fillingId");
            final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
            final int _cursorIndexOfFormType = CursorUtil.getColumnIndexOrThrow(_cursor, "formType");
            final int _cursorIndexOfNewVehicleTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "newVehicleTypeId");
            final int _cursorIndexOfVehicleTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleTypeId");
            final int _cursorIndexOfTruckVehicleTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "truckVehicleTypeId");
            final int _cursorIndexOfIsCustomWeightChangedByUser = CursorUtil.getColumnIndexOrThrow(_cursor, "isCustomWeightChangedByUser");
            final int _cursorIndexOfTotalWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "totalWeight");
            final int _cursorIndexOfIsMatterChangedByUser = CursorUtil.getColumnIndexOrThrow(_cursor, "isMatterChangedByUser");
            final int _cursorIndexOfMatter = CursorUtil.getColumnIndexOrThrow(_cursor, "matter");
            final int _cursorIndexOfIsCargoDimensionsChangedByUser = CursorUtil.getColumnIndexOrThrow(_cursor, "isCargoDimensionsChangedByUser");
            final int _cursorIndexOfCargoDimensions = CursorUtil.getColumnIndexOrThrow(_cursor, "cargoDimensions");
            final int _cursorIndexOfPromoCode = CursorUtil.getColumnIndexOrThrow(_cursor, "promoCode");
            final int _cursorIndexOfUnverifiedPromoCode = CursorUtil.getColumnIndexOrThrow(_cursor, "unverifiedPromoCode");
            final int _cursorIndexOfIsInsuranceChangedByUser = CursorUtil.getColumnIndexOrThrow(_cursor, "isInsuranceChangedByUser");
            final int _cursorIndexOfInsurance = CursorUtil.getColumnIndexOrThrow(_cursor, "insurance");
            final int _cursorIndexOfInsuranceTemplateCode = CursorUtil.getColumnIndexOrThrow(_cursor, "insuranceTemplateCode");
            final int _cursorIndexOfMaxInsurance = CursorUtil.getColumnIndexOrThrow(_cursor, "maxInsurance");
            final int _cursorIndexOfBackPaymentInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "backPaymentInfo");
            final int _cursorIndexOfPaymentType = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentType");
            final int _cursorIndexOfSelectedPaymentTypes = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedPaymentTypes");
            final int _cursorIndexOfIsPaymentTypeChangedByUser = CursorUtil.getColumnIndexOrThrow(_cursor, "isPaymentTypeChangedByUser");
            final int _cursorIndexOfBankCardId = CursorUtil.getColumnIndexOrThrow(_cursor, "bankCardId");
            final int _cursorIndexOfIsRouteOptimized = CursorUtil.getColumnIndexOrThrow(_cursor, "isRouteOptimized");
            final int _cursorIndexOfOptimizedRoute = CursorUtil.getColumnIndexOrThrow(_cursor, "optimizedRoute");
            final int _cursorIndexOfIsClientPhoneChangedByUser = CursorUtil.getColumnIndexOrThrow(_cursor, "isClientPhoneChangedByUser");
            final int _cursorIndexOfClientPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "clientPhone");
            final int _cursorIndexOfIsSmsNotificationEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isSmsNotificationEnabled");
            final int _cursorIndexOfIsRecipientsSmsNotificationsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isRecipientsSmsNotificationsEnabled");
            final int _cursorIndexOfIsDoorToDoorEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isDoorToDoorEnabled");
            final int _cursorIndexOfIsMotoboxRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "isMotoboxRequired");
            final int _cursorIndexOfIsLoadingRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "isLoadingRequired");
            final int _cursorIndexOfIsThermoboxRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "isThermoboxRequired");
            final int _cursorIndexOfIsOverSizedItem = CursorUtil.getColumnIndexOrThrow(_cursor, "isOverSizedItem");
            final ComposeOrderFormRecord _result;
            // Only the first row is decoded. An empty result returns null, and any further
            // matching rows are ignored.
            if(_cursor.moveToFirst()) {
                final long _tmpLocalId;
                _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
                final ComposeOrderOrigin _tmpOrigin;
                final String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfOrigin)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getString(_cursorIndexOfOrigin);
                }
                // The origin column must decode to a value. A NULL column, or text the converter
                // cannot map, ends the read with IllegalStateException.
                _tmpOrigin = __composeOrderOriginConverter.fromStringValue(_tmp_1);
                if (_tmpOrigin == null) {
                    throw new IllegalStateException("Expected non-null ru.mibetec.model.brivavan.local.ComposeOrderOrigin, but it was null.");
                }
                final Long _tmpReferenceOrderId;
                if (_cursor.isNull(_cursorIndexOfReferenceOrderId)) {
                    _tmpReferenceOrderId = null;
                } else {
                    _tmpReferenceOrderId = _cursor.getLong(_cursorIndexOfReferenceOrderId);
                }
                final DateTime _tmpLastUpdate;
                final long _tmp_2;
                // lastUpdate is read as a long with no isNull check, then converted. A null
                // DateTime from the converter aborts the read.
                _tmp_2 = _cursor.getLong(_cursorIndexOfLastUpdate);
                final DateTime _tmp_3;
                _tmp_3 = __dateTimeConverter.toDateTime(_tmp_2);
                if (_tmp_3 == null) {
                    throw new IllegalStateException("Expected non-null org.joda.time.DateTime, but it was null.");
                } else {
                    _tmpLastUpdate = _tmp_3;
                }
                final ComposeOrderDataRecord _tmpF;
                final String _tmpFillingId;
                if (_cursor.isNull(_cursorIndexOfFillingId)) {
                    _tmpFillingId = null;
                } else {
                    _tmpFillingId = _cursor.getString(_cursorIndexOfFillingId);
                }
                final String _tmpOrderId;
                if (_cursor.isNull(_cursorIndexOfOrderId)) {
                    _tmpOrderId = null;
                } else {
                    _tmpOrderId = _cursor.getString(_cursorIndexOfOrderId);
                }
                final OrderFormType _tmpFormType;
                final String _tmp_4;
                if (_cursor.isNull(_cursorIndexOfFormType)) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = _cursor.getString(_cursorIndexOfFormType);
                }
                final OrderFormType _tmp_5;
                // A null form type makes the row unusable, so the read throws. That includes rows
                // written while the data object was absent, since their formType column is NULL.
                _tmp_5 = __orderFormTypeConverter.fromDbValue(_tmp_4);
                if (_tmp_5 == null) {
                    throw new IllegalStateException("Expected non-null ru.mibetec.base.model.order.OrderFormType, but it was null.");
                } else {
                    _tmpFormType = _tmp_5;
                }
                final Long _tmpNewVehicleTypeId;
                if (_cursor.isNull(_cursorIndexOfNewVehicleTypeId)) {
                    _tmpNewVehicleTypeId = null;
                } else {
                    _tmpNewVehicleTypeId = _cursor.getLong(_cursorIndexOfNewVehicleTypeId);
                }
                final long _tmpVehicleTypeId;
                // Plain long columns use getLong directly with no NULL branch, matching the
                // primitive binds in bindFormRecord.
                _tmpVehicleTypeId = _cursor.getLong(_cursorIndexOfVehicleTypeId);
                final long _tmpTruckVehicleTypeId;
                _tmpTruckVehicleTypeId = _cursor.getLong(_cursorIndexOfTruckVehicleTypeId);
                final boolean _tmpIsCustomWeightChangedByUser;
                final int _tmp_6;
                _tmp_6 = _cursor.getInt(_cursorIndexOfIsCustomWeightChangedByUser);
                // Flags are stored as integers, so any non-zero value reads as true. A stored 1 or
                // 2 gives true, and 0 gives false.
                _tmpIsCustomWeightChangedByUser = _tmp_6 != 0;
                final Integer _tmpTotalWeight;
                if (_cursor.isNull(_cursorIndexOfTotalWeight)) {
                    _tmpTotalWeight = null;
                } else {
                    // isNull is checked first, so a NULL weight stays null instead of becoming 0.
                    _tmpTotalWeight = _cursor.getInt(_cursorIndexOfTotalWeight);
                }
                final boolean _tmpIsMatterChangedByUser;
                final int _tmp_7;
                _tmp_7 = _cursor.getInt(_cursorIndexOfIsMatterChangedByUser);
                _tmpIsMatterChangedByUser = _tmp_7 != 0;
                final String _tmpMatter;
                if (_cursor.isNull(_cursorIndexOfMatter)) {
                    _tmpMatter = null;
                } else {
                    _tmpMatter = _cursor.getString(_cursorIndexOfMatter);
                }
                final boolean _tmpIsCargoDimensionsChangedByUser;
                final int _tmp_8;
                _tmp_8 = _cursor.getInt(_cursorIndexOfIsCargoDimensionsChangedByUser);
                _tmpIsCargoDimensionsChangedByUser = _tmp_8 != 0;
                final String _tmpCargoDimensions;
                if (_cursor.isNull(_cursorIndexOfCargoDimensions)) {
                    _tmpCargoDimensions = null;
                } else {
                    _tmpCargoDimensions = _cursor.getString(_cursorIndexOfCargoDimensions);
                }
                final String _tmpPromoCode;
                if (_cursor.isNull(_cursorIndexOfPromoCode)) {
                    _tmpPromoCode = null;
                } else {
                    _tmpPromoCode = _cursor.getString(_cursorIndexOfPromoCode);
                }
                final String _tmpUnverifiedPromoCode;
                if (_cursor.isNull(_cursorIndexOfUnverifiedPromoCode)) {
                    _tmpUnverifiedPromoCode = null;
                } else {
                    _tmpUnverifiedPromoCode = _cursor.getString(_cursorIndexOfUnverifiedPromoCode);
                }
                final boolean _tmpIsInsuranceChangedByUser;
                final int _tmp_9;
                _tmp_9 = _cursor.getInt(_cursorIndexOfIsInsuranceChangedByUser);
                _tmpIsInsuranceChangedByUser = _tmp_9 != 0;
                final java.math.BigDecimal _tmpInsurance;
                final String _tmp_10;
                if (_cursor.isNull(_cursorIndexOfInsurance)) {
                    _tmp_10 = null;
                } else {
                    _tmp_10 = _cursor.getString(_cursorIndexOfInsurance);
                }
                // The text, or null, goes to the BigDecimal converter, which decides what a NULL
                // amount becomes.
                _tmpInsurance = __bigDecimalConverter.toBigDecimal(_tmp_10);
                final String _tmpInsuranceTemplateCode;
                if (_cursor.isNull(_cursorIndexOfInsuranceTemplateCode)) {
                    _tmpInsuranceTemplateCode = null;
                } else {
                    _tmpInsuranceTemplateCode = _cursor.getString(_cursorIndexOfInsuranceTemplateCode);
                }
                final java.math.BigDecimal _tmpMaxInsurance;
                final String _tmp_11;
                if (_cursor.isNull(_cursorIndexOfMaxInsurance)) {
                    _tmp_11 = null;
                } else {
                    _tmp_11 = _cursor.getString(_cursorIndexOfMaxInsurance);
                }
                _tmpMaxInsurance = __bigDecimalConverter.toBigDecimal(_tmp_11);
                final String _tmpBackPaymentInfo;
                if (_cursor.isNull(_cursorIndexOfBackPaymentInfo)) {
                    _tmpBackPaymentInfo = null;
                } else {
                    _tmpBackPaymentInfo = _cursor.getString(_cursorIndexOfBackPaymentInfo);
                }
                final PaymentType _tmpPaymentType;
                final String _tmp_12;
                if (_cursor.isNull(_cursorIndexOfPaymentType)) {
                    _tmp_12 = null;
                } else {
                    _tmp_12 = _cursor.getString(_cursorIndexOfPaymentType);
                }
                // Unlike form type, a null payment type is allowed and is passed on as is.
                _tmpPaymentType = __paymentTypeConverter.toPaymentType(_tmp_12);
                final Map<OrderFormType, PaymentType> _tmpSelectedPaymentTypes;
                final String _tmp_13;
                if (_cursor.isNull(_cursorIndexOfSelectedPaymentTypes)) {
                    _tmp_13 = null;
                } else {
                    _tmp_13 = _cursor.getString(_cursorIndexOfSelectedPaymentTypes);
                }
                // The JSON text, or null, is parsed back into the per-form-type payment map.
                _tmpSelectedPaymentTypes = __orderFormTypePaymentTypeConverter.toMap(_tmp_13);
                final boolean _tmpIsPaymentTypeChangedByUser;
                final int _tmp_14;
                _tmp_14 = _cursor.getInt(_cursorIndexOfIsPaymentTypeChangedByUser);
                _tmpIsPaymentTypeChangedByUser = _tmp_14 != 0;
                final Integer _tmpBankCardId;
                if (_cursor.isNull(_cursorIndexOfBankCardId)) {
                    _tmpBankCardId = null;
                } else {
                    // bankCardId is read with getInt into a nullable Integer, keeping NULL as
                    // null.
                    _tmpBankCardId = _cursor.getInt(_cursorIndexOfBankCardId);
                }
                final boolean _tmpIsRouteOptimized;
                final int _tmp_15;
                _tmp_15 = _cursor.getInt(_cursorIndexOfIsRouteOptimized);
                _tmpIsRouteOptimized = _tmp_15 != 0;
                final List _tmpOptimizedRoute;
                final String _tmp_16;
                if (_cursor.isNull(_cursorIndexOfOptimizedRoute)) {
                    _tmp_16 = null;
                } else {
                    _tmp_16 = _cursor.getString(_cursorIndexOfOptimizedRoute);
                }
                // The route text, or null, goes to toList, which decides what an empty or missing
                // route becomes.
                _tmpOptimizedRoute = __routeConverter.toList(_tmp_16);
                final boolean _tmpIsClientPhoneChangedByUser;
                final int _tmp_17;
                _tmp_17 = _cursor.getInt(_cursorIndexOfIsClientPhoneChangedByUser);
                _tmpIsClientPhoneChangedByUser = _tmp_17 != 0;
                final String _tmpClientPhone;
                if (_cursor.isNull(_cursorIndexOfClientPhone)) {
                    _tmpClientPhone = null;
                } else {
                    _tmpClientPhone = _cursor.getString(_cursorIndexOfClientPhone);
                }
                final boolean _tmpIsSmsNotificationEnabled;
                final int _tmp_18;
                _tmp_18 = _cursor.getInt(_cursorIndexOfIsSmsNotificationEnabled);
                _tmpIsSmsNotificationEnabled = _tmp_18 != 0;
                final boolean _tmpIsRecipientsSmsNotificationsEnabled;
                final int _tmp_19;
                _tmp_19 = _cursor.getInt(_cursorIndexOfIsRecipientsSmsNotificationsEnabled);
                _tmpIsRecipientsSmsNotificationsEnabled = _tmp_19 != 0;
                final Boolean _tmpIsDoorToDoorEnabled;
                final Integer _tmp_20;
                // Rebuilds the three-state flag: NULL gives null, 0 gives false, and any other
                // value gives true.
                if (_cursor.isNull(_cursorIndexOfIsDoorToDoorEnabled)) {
                    _tmp_20 = null;
                } else {
                    _tmp_20 = _cursor.getInt(_cursorIndexOfIsDoorToDoorEnabled);
                }
                if (_tmp_20 == null) {
                    _tmpIsDoorToDoorEnabled = null;
                } else {
                    _tmpIsDoorToDoorEnabled = _tmp_20 != 0;
                }
                final boolean _tmpIsMotoboxRequired;
                final int _tmp_21;
                _tmp_21 = _cursor.getInt(_cursorIndexOfIsMotoboxRequired);
                _tmpIsMotoboxRequired = _tmp_21 != 0;
                final boolean _tmpIsLoadingRequired;
                final int _tmp_22;
                _tmp_22 = _cursor.getInt(_cursorIndexOfIsLoadingRequired);
                _tmpIsLoadingRequired = _tmp_22 != 0;
                final boolean _tmpIsThermoboxRequired;
                final int _tmp_23;
                _tmp_23 = _cursor.getInt(_cursorIndexOfIsThermoboxRequired);
                _tmpIsThermoboxRequired = _tmp_23 != 0;
                final boolean _tmpIsOverSizedItem;
                final int _tmp_24;
                _tmp_24 = _cursor.getInt(_cursorIndexOfIsOverSizedItem);
                _tmpIsOverSizedItem = _tmp_24 != 0;
                // A data object is always built here, even for rows written with no data object.
                // The constructor takes fields in table column order from fillingId to
                // isOverSizedItem.
                _tmpF = new ComposeOrderDataRecord(_tmpFillingId, _tmpOrderId, _tmpFormType, _tmpNewVehicleTypeId, _tmpVehicleTypeId, _tmpTruckVehicleTypeId, _tmpIsCustomWeightChangedByUser, _tmpTotalWeight, _tmpIsMatterChangedByUser, _tmpMatter, _tmpIsCargoDimensionsChangedByUser, _tmpCargoDimensions, _tmpPromoCode, _tmpUnverifiedPromoCode, _tmpIsInsuranceChangedByUser, _tmpInsurance, _tmpInsuranceTemplateCode, _tmpMaxInsurance, _tmpBackPaymentInfo, _tmpPaymentType, _tmpSelectedPaymentTypes, _tmpIsPaymentTypeChangedByUser, _tmpBankCardId, _tmpIsRouteOptimized, _tmpOptimizedRoute, _tmpIsClientPhoneChangedByUser, _tmpClientPhone, _tmpIsSmsNotificationEnabled, _tmpIsRecipientsSmsNotificationsEnabled, _tmpIsDoorToDoorEnabled, _tmpIsMotoboxRequired, _tmpIsLoadingRequired, _tmpIsThermoboxRequired, _tmpIsOverSizedItem);
                // Wraps the decoded data together with the four top-level columns into the
                // returned record.
                _result = new ComposeOrderFormRecord(_tmpLocalId,_tmpOrigin,_tmpReferenceOrderId,_tmpLastUpdate,_tmpF);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed and the pooled query released whether decoding succeeded or
            // threw, so a bad row does not leak either.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Looks a form up by origin and an optional reference id by delegating to loadForm inside one
     * transaction. Whatever loadForm returns, null included, is passed back unchanged. Any queries
     * loadForm makes therefore share that single transaction.
     */
    @Override
    public ComposeOrderFormRecord getByOriginAndReference(
            final ComposeOrderOrigin origin,
            final Long referenceOrderId) throws JSONException {
        ComposeOrderFormRecord _result;
        __db.beginTransaction();
        try {
            // setTransactionSuccessful is reached only if loadForm returns normally. A
            // JSONException or other exception goes to the caller after the transaction ends
            // without success.
            _result = loadForm(origin, referenceOrderId);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Removes every form of one origin, both the referenced and the unreferenced ones. It is the
     * only shared-statement delete here that reaches rows whose referenceOrderId is NULL.
     */
    @Override
    public void deleteByOrigin(final ComposeOrderOrigin origin) {
        __db.assertNotSuspendingTransaction();
        // Takes the shared compiled DELETE. It is released in the finally block after the
        // transaction ends, whatever the outcome.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByOrigin.acquire();
        int _argIndex = 1;
        // The origin is turned into text the same way as on insert. A null conversion binds NULL,
        // which matches no row.
        final String _tmp = __composeOrderOriginConverter.toStringValue(origin);
        if (_tmp == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, _tmp);
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteByOrigin.release(_stmt);
        }
    }

    /**
     * Inserts or replaces all given address rows in one transaction and returns their ids in input
     * order. If one row fails, none are kept. An empty list writes nothing and yields an empty id
     * list.
     */
    @Override
    public List<Long> insertAddresses(final List<ComposeAddressDataRecord> records) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Each record is bound through bindAddressRecord, so a localId of 0 gets a fresh id.
            // For example, two new rows might come back as ids 12 and 13.
            final List<Long> _result = __insertionAdapterOfComposeAddressDataRecord.insertAndReturnIdsList(records);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Returns every address row whose parentId equals the argument, or an empty list if none
     * match. No ORDER BY is given, so the list follows SQLite's scan order rather than the index
     * column.
     */
    @Override
    public List<ComposeAddressDataRecord> getAddresses(final long parentId) {
        final String _sql = "SELECT * FROM ComposeAddressDataRecord WHERE parentId = ?";
        // Pooled query with one parameter slot, returned to the pool in the finally block.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, parentId);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // All 36 column positions are resolved once, before the row loop, so each row reads by
            // index only.
            final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
            final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
            final int _cursorIndexOfAddressId = CursorUtil.getColumnIndexOrThrow(_cursor, "addressId");
            final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
            final int _cursorIndexOfIsAddressChangedByUser = CursorUtil.getColumnIndexOrThrow(_cursor, "isAddressChangedByUser");
            final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
            final int _cursorIndexOfInvisibleMileNavigationInstructions = CursorUtil.getColumnIndexOrThrow(_cursor, "invisibleMileNavigationInstructions");
            final int _cursorIndexOfIsContactPhoneChangedByUser = CursorUtil.getColumnIndexOrThrow(_cursor, "isContactPhoneChangedByUser");
            final int _cursorIndexOfContactPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "contactPhone");
            final int _cursorIndexOfIsOrderPaymentHere = CursorUtil.getColumnIndexOrThrow(_cursor, "isOrderPaymentHere");
            final int _cursorIndexOfIsOrderPaymentHereSelectedByUser = CursorUtil.getColumnIndexOrThrow(_cursor, "isOrderPaymentHereSelectedByUser");
            final int _cursorIndexOfIsApartmentNumberChangedByUser = CursorUtil.getColumnIndexOrThrow(_cursor, "isApartmentNumberChangedByUser");
            final int _cursorIndexOfIsApartmentNumberAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "isApartmentNumberAvailable");
            final int _cursorIndexOfEntranceNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "entranceNumber");
            final int _cursorIndexOfFloorNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "floorNumber");
            final int _cursorIndexOfApartmentNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "apartmentNumber");
            final int _cursorIndexOfIsDeliveryIntervalChangedByUser = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeliveryIntervalChangedByUser");
            final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
            final int _cursorIndexOfContactPerson = CursorUtil.getColumnIndexOrThrow(_cursor, "contactPerson");
            final int _cursorIndexOfClientOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "clientOrderId");
            final int _cursorIndexOfMoneyOperation = CursorUtil.getColumnIndexOrThrow(_cursor, "moneyOperation");
            final int _cursorIndexOfIsCodCashVoucherRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "isCodCashVoucherRequired");
            final int _cursorIndexOfIsFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "isFinished");
            final int _cursorIndexOfIsContactlessDelivery = CursorUtil.getColumnIndexOrThrow(_cursor, "isContactlessDelivery");
            final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
            final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
            final int _cursorIndexOfDeliveryIntervalStart = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryInterval_start");
            final int _cursorIndexOfDeliveryIntervalEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryInterval_end");
            final int _cursorIndexOfSameDayDeliveryIntervalStart = CursorUtil.getColumnIndexOrThrow(_cursor, "sameDayDeliveryInterval_start");
            final int _cursorIndexOfSameDayDeliveryIntervalEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "sameDayDeliveryInterval_end");
            final int _cursorIndexOfSameDayNarrowDeliveryIntervalStart = CursorUtil.getColumnIndexOrThrow(_cursor, "sameDayNarrowDeliveryInterval_start");
            final int _cursorIndexOfSameDayNarrowDeliveryIntervalEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "sameDayNarrowDeliveryInterval_end");
            final int _cursorIndexOfSameDayMiddleDeliveryIntervalStart = CursorUtil.getColumnIndexOrThrow(_cursor, "sameDayMiddleDeliveryInterval_start");
            final int _cursorIndexOfSameDayMiddleDeliveryIntervalEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "sameDayMiddleDeliveryInterval_end");
            final int _cursorIndexOfSameDayWideDeliveryIntervalStart = CursorUtil.getColumnIndexOrThrow(_cursor, "sameDayWideDeliveryInterval_start");
            final int _cursorIndexOfSameDayWideDeliveryIntervalEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "sameDayWideDeliveryInterval_end");
            // The list is sized from the row count up front. Zero rows gives an empty list, never
            // null.
            final List<ComposeAddressDataRecord> _result = new ArrayList<ComposeAddressDataRecord>(_cursor.getCount());
            // moveToNext starts before the first row, so every row is visited exactly once.
            while(_cursor.moveToNext()) {
                final ComposeAddressDataRecord _item;
                final long _tmpLocalId;
                _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
                final long _tmpParentId;
                _tmpParentId = _cursor.getLong(_cursorIndexOfParentId);
                final String _tmpAddressId;
                if (_cursor.isNull(_cursorIndexOfAddressId)) {
                    _tmpAddressId = null;
                } else {
                    _tmpAddressId = _cursor.getString(_cursorIndexOfAddressId);
                }
                final int _tmpIndex;
                // The position column is read as a plain int with no NULL branch.
                _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
                final boolean _tmpIsAddressChangedByUser;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsAddressChangedByUser);
                _tmpIsAddressChangedByUser = _tmp != 0;
                final String _tmpAddress;
                if (_cursor.isNull(_cursorIndexOfAddress)) {
                    _tmpAddress = null;
                } else {
                    _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
                }
                final String _tmpInvisibleMileNavigationInstructions;
                if (_cursor.isNull(_cursorIndexOfInvisibleMileNavigationInstructions)) {
                    _tmpInvisibleMileNavigationInstructions = null;
                } else {
                    _tmpInvisibleMileNavigationInstructions = _cursor.getString(_cursorIndexOfInvisibleMileNavigationInstructions);
                }
                final boolean _tmpIsContactPhoneChangedByUser;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsContactPhoneChangedByUser);
                _tmpIsContactPhoneChangedByUser = _tmp_1 != 0;
                final String _tmpContactPhone;
                if (_cursor.isNull(_cursorIndexOfContactPhone)) {
                    _tmpContactPhone = null;
                } else {
                    _tmpContactPhone = _cursor.getString(_cursorIndexOfContactPhone);
                }
                final boolean _tmpIsOrderPaymentHere;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsOrderPaymentHere);
                _tmpIsOrderPaymentHere = _tmp_2 != 0;
                final boolean _tmpIsOrderPaymentHereSelectedByUser;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfIsOrderPaymentHereSelectedByUser);
                _tmpIsOrderPaymentHereSelectedByUser = _tmp_3 != 0;
                final boolean _tmpIsApartmentNumberChangedByUser;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfIsApartmentNumberChangedByUser);
                _tmpIsApartmentNumberChangedByUser = _tmp_4 != 0;
                final boolean _tmpIsApartmentNumberAvailable;
                final int _tmp_5;
                _tmp_5 = _cursor.getInt(_cursorIndexOfIsApartmentNumberAvailable);
                _tmpIsApartmentNumberAvailable = _tmp_5 != 0;
                final String _tmpEntranceNumber;
                if (_cursor.isNull(_cursorIndexOfEntranceNumber)) {
                    _tmpEntranceNumber = null;
                } else {
                    _tmpEntranceNumber = _cursor.getString(_cursorIndexOfEntranceNumber);
                }
                final String _tmpFloorNumber;
                if (_cursor.isNull(_cursorIndexOfFloorNumber)) {
                    _tmpFloorNumber = null;
                } else {
                    _tmpFloorNumber = _cursor.getString(_cursorIndexOfFloorNumber);
                }
                final String _tmpApartmentNumber;
                if (_cursor.isNull(_cursorIndexOfApartmentNumber)) {
                    _tmpApartmentNumber = null;
                } else {
                    _tmpApartmentNumber = _cursor.getString(_cursorIndexOfApartmentNumber);
                }
                final boolean _tmpIsDeliveryIntervalChangedByUser;
                final int _tmp_6;
                _tmp_6 = _cursor.getInt(_cursorIndexOfIsDeliveryIntervalChangedByUser);
                _tmpIsDeliveryIntervalChangedByUser = _tmp_6 != 0;
                final String _tmpNote;
                if (_cursor.isNull(_cursorIndexOfNote)) {
                    _tmpNote = null;
                } else {
                    _tmpNote = _cursor.getString(_cursorIndexOfNote);
                }
                final String _tmpContactPerson;
                if (_cursor.isNull(_cursorIndexOfContactPerson)) {
                    _tmpContactPerson = null;
                } else {
                    _tmpContactPerson = _cursor.getString(_cursorIndexOfContactPerson);
                }
                final String _tmpClientOrderId;
                if (_cursor.isNull(_cursorIndexOfClientOrderId)) {
                    _tmpClientOrderId = null;
                } else {
                    _tmpClientOrderId = _cursor.getString(_cursorIndexOfClientOrderId);
                }
                final String _tmpMoneyOperation;
                if (_cursor.isNull(_cursorIndexOfMoneyOperation)) {
                    _tmpMoneyOperation = null;
                } else {
                    _tmpMoneyOperation = _cursor.getString(_cursorIndexOfMoneyOperation);
                }
                final boolean _tmpIsCodCashVoucherRequired;
                final int _tmp_7;
                _tmp_7 = _cursor.getInt(_cursorIndexOfIsCodCashVoucherRequired);
                _tmpIsCodCashVoucherRequired = _tmp_7 != 0;
                final boolean _tmpIsFinished;
                final int _tmp_8;
                _tmp_8 = _cursor.getInt(_cursorIndexOfIsFinished);
                _tmpIsFinished = _tmp_8 != 0;
                final boolean _tmpIsContactlessDelivery;
                final int _tmp_9;
                _tmp_9 = _cursor.getInt(_cursorIndexOfIsContactlessDelivery);
                _tmpIsContactlessDelivery = _tmp_9 != 0;
                final GeoLocation _tmpM;
                // The location is null only when both coordinates are NULL. If either column holds
                // a value, both are read and a GeoLocation is built from them.
                if (_cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLongitude)) {
                    _tmpM = null;
                } else {
                    final double _tmpLatitude;
                    _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
                    final double _tmpLongitude;
                    _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
                    _tmpM = new GeoLocation(_tmpLatitude,_tmpLongitude);
                }
                // Each end of the plain interval is null-checked on its own, so one end can be set
                // while the other is missing.
                final Long _tmp_10;
                if (_cursor.isNull(_cursorIndexOfDeliveryIntervalStart)) {
                    _tmp_10 = null;
                } else {
                    _tmp_10 = _cursor.getLong(_cursorIndexOfDeliveryIntervalStart);
                }
                final LocalDateTime _tmp_11;
                if(_tmp_10 == null) {
                    _tmp_11 = null;
                } else {
                    _tmp_11 = __localDateTimeConverter.toLocalDateTime(_tmp_10);
                }
                final Long _tmp_12;
                if (_cursor.isNull(_cursorIndexOfDeliveryIntervalEnd)) {
                    _tmp_12 = null;
                } else {
                    _tmp_12 = _cursor.getLong(_cursorIndexOfDeliveryIntervalEnd);
                }
                final LocalDateTime _tmp_13;
                if(_tmp_12 == null) {
                    _tmp_13 = null;
                } else {
                    _tmp_13 = __localDateTimeConverter.toLocalDateTime(_tmp_12);
                }
                // A DeliveryInterval object is always created, even when both ends are NULL. So a
                // record saved with no interval comes back with an interval whose start and end
                // are null.
                final DeliveryInterval _tmpF = new DeliveryInterval(_tmp_11, _tmp_13);
                final SameDayDeliveryInterval _tmpH;
                // A same-day interval counts as absent only when both its columns are NULL.
                // Otherwise both columns are read as longs and must convert to non-null values.
                if (_cursor.isNull(_cursorIndexOfSameDayDeliveryIntervalStart) && _cursor.isNull(_cursorIndexOfSameDayDeliveryIntervalEnd)) {
                    _tmpH = null;
                } else {
                    final LocalDateTime _tmpStart;
                    final long _tmp_14;
                    _tmp_14 = _cursor.getLong(_cursorIndexOfSameDayDeliveryIntervalStart);
                    final LocalDateTime _tmp_15;
                    _tmp_15 = __localDateTimeConverter.toLocalDateTime(_tmp_14);
                    // A null LocalDateTime from the converter stops the whole list read with
                    // IllegalStateException, and the finally block still closes the cursor.
                    if (_tmp_15 == null) {
                        throw new IllegalStateException("Expected non-null org.joda.time.LocalDateTime, but it was null.");
                    } else {
                        _tmpStart = _tmp_15;
                    }
                    final LocalDateTime _tmpEnd;
                    final long _tmp_16;
                    _tmp_16 = _cursor.getLong(_cursorIndexOfSameDayDeliveryIntervalEnd);
                    final LocalDateTime _tmp_17;
                    _tmp_17 = __localDateTimeConverter.toLocalDateTime(_tmp_16);
                    if (_tmp_17 == null) {
                        throw new IllegalStateException("Expected non-null org.joda.time.LocalDateTime, but it was null.");
                    } else {
                        _tmpEnd = _tmp_17;
                    }
                    _tmpH = new SameDayDeliveryInterval(_tmpStart,_tmpEnd);
                }
                final SameDayDeliveryInterval _tmpI;
                // The narrow, middle and wide variants repeat the same rule, each on its own
                // column pair.
                if (_cursor.isNull(_cursorIndexOfSameDayNarrowDeliveryIntervalStart) && _cursor.isNull(_cursorIndexOfSameDayNarrowDeliveryIntervalEnd)) {
                    _tmpI = null;
                } else {
                    final LocalDateTime _tmpStart_1;
                    final long _tmp_18;
                    _tmp_18 = _cursor.getLong(_cursorIndexOfSameDayNarrowDeliveryIntervalStart);
                    final LocalDateTime _tmp_19;
                    _tmp_19 = __localDateTimeConverter.toLocalDateTime(_tmp_18);
                    if (_tmp_19 == null) {
                        throw new IllegalStateException("Expected non-null org.joda.time.LocalDateTime, but it was null.");
                    } else {
                        _tmpStart_1 = _tmp_19;
                    }
                    final LocalDateTime _tmpEnd_1;
                    final long _tmp_20;
                    _tmp_20 = _cursor.getLong(_cursorIndexOfSameDayNarrowDeliveryIntervalEnd);
                    final LocalDateTime _tmp_21;
                    _tmp_21 = __localDateTimeConverter.toLocalDateTime(_tmp_20);
                    if (_tmp_21 == null) {
                        throw new IllegalStateException("Expected non-null org.joda.time.LocalDateTime, but it was null.");
                    } else {
                        _tmpEnd_1 = _tmp_21;
                    }
                    _tmpI = new SameDayDeliveryInterval(_tmpStart_1,_tmpEnd_1);
                }
                final SameDayDeliveryInterval _tmpJ;
                if (_cursor.isNull(_cursorIndexOfSameDayMiddleDeliveryIntervalStart) && _cursor.isNull(_cursorIndexOfSameDayMiddleDeliveryIntervalEnd)) {
                    _tmpJ = null;
                } else {
                    final LocalDateTime _tmpStart_2;
                    final long _tmp_22;
                    _tmp_22 = _cursor.getLong(_cursorIndexOfSameDayMiddleDeliveryIntervalStart);
                    final LocalDateTime _tmp_23;
                    _tmp_23 = __localDateTimeConverter.toLocalDateTime(_tmp_22);
                    if (_tmp_23 == null) {
                        throw new IllegalStateException("Expected non-null org.joda.time.LocalDateTime, but it was null.");
                    } else {
                        _tmpStart_2 = _tmp_23;
                    }
                    final LocalDateTime _tmpEnd_2;
                    final long _tmp_24;
                    _tmp_24 = _cursor.getLong(_cursorIndexOfSameDayMiddleDeliveryIntervalEnd);
                    final LocalDateTime _tmp_25;
                    _tmp_25 = __localDateTimeConverter.toLocalDateTime(_tmp_24);
                    if (_tmp_25 == null) {
                        throw new IllegalStateException("Expected non-null org.joda.time.LocalDateTime, but it was null.");
                    } else {
                        _tmpEnd_2 = _tmp_25;
                    }
                    _tmpJ = new SameDayDeliveryInterval(_tmpStart_2,_tmpEnd_2);
                }
                final SameDayDeliveryInterval _tmpK;
                if (_cursor.isNull(_cursorIndexOfSameDayWideDeliveryIntervalStart) && _cursor.isNull(_cursorIndexOfSameDayWideDeliveryIntervalEnd)) {
                    _tmpK = null;
                } else {
                    final LocalDateTime _tmpStart_3;
                    final long _tmp_26;
                    _tmp_26 = _cursor.getLong(_cursorIndexOfSameDayWideDeliveryIntervalStart);
                    final LocalDateTime _tmp_27;
                    _tmp_27 = __localDateTimeConverter.toLocalDateTime(_tmp_26);
                    if (_tmp_27 == null) {
                        throw new IllegalStateException("Expected non-null org.joda.time.LocalDateTime, but it was null.");
                    } else {
                        _tmpStart_3 = _tmp_27;
                    }
                    final LocalDateTime _tmpEnd_3;
                    final long _tmp_28;
                    _tmp_28 = _cursor.getLong(_cursorIndexOfSameDayWideDeliveryIntervalEnd);
                    final LocalDateTime _tmp_29;
                    _tmp_29 = __localDateTimeConverter.toLocalDateTime(_tmp_28);
                    if (_tmp_29 == null) {
                        throw new IllegalStateException("Expected non-null org.joda.time.LocalDateTime, but it was null.");
                    } else {
                        _tmpEnd_3 = _tmp_29;
                    }
                    _tmpK = new SameDayDeliveryInterval(_tmpStart_3,_tmpEnd_3);
                }
                // Constructor order differs from the table order: location comes after the address
                // text, and the four intervals follow isDeliveryIntervalChangedByUser. Arguments
                // must be matched by meaning, not by column position.
                _item = new ComposeAddressDataRecord(_tmpLocalId,_tmpParentId,_tmpAddressId,_tmpIndex,_tmpIsAddressChangedByUser,_tmpAddress,_tmpM,_tmpInvisibleMileNavigationInstructions,_tmpIsContactPhoneChangedByUser,_tmpContactPhone,_tmpIsOrderPaymentHere,_tmpIsOrderPaymentHereSelectedByUser,_tmpIsApartmentNumberChangedByUser,_tmpIsApartmentNumberAvailable,_tmpEntranceNumber,_tmpFloorNumber,_tmpApartmentNumber,_tmpIsDeliveryIntervalChangedByUser,_tmpF,_tmpH,_tmpI,_tmpJ,_tmpK,_tmpNote,_tmpContactPerson,_tmpClientOrderId,_tmpMoneyOperation,_tmpIsCodCashVoucherRequired,_tmpIsFinished,_tmpIsContactlessDelivery);
                _result.add(_item);
            }
            // Rows are added in cursor order. The cursor and query are freed in the finally block
            // before the caller receives the list.
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Loads the draft of an origin that has no reference id, or null when none exists. Decoding
     * repeats getByReferenceOrderId column for column, so any change to the form mapping has to be
     * made in both readers.
     */
    @Override
    public ComposeOrderFormRecord getByOrigin(final ComposeOrderOrigin origin) throws
            JSONException {
        // IS NULL is needed here because referenceOrderId = NULL is never true in SQL. Only this
        // filter selects the unreferenced draft.
        final String _sql = "SELECT * FROM ComposeOrderFormRecord WHERE origin = ? AND referenceOrderId IS NULL";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        final String _tmp = __composeOrderOriginConverter.toStringValue(origin);
        if (_tmp == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, _tmp);
        }
        __db.assertNotSuspendingTransaction();
        // Same cursor handling as the other readers: no copy, no cancellation, closed in finally.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
            final int _cursorIndexOfOrigin = CursorUtil.getColumnIndexOrThrow(_cursor, "origin");
            final int _cursorIndexOfReferenceOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "referenceOrderId");
            final int _cursorIndexOfLastUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdate");
            final int _cursorIndexOfFillingId = CursorUtil.getColumnIndexOrThrow(_cursor, "fillingId");
            final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
            final int _cursorIndexOfFormType = CursorUtil.getColumnIndexOrThrow(_cursor, "formType");
            final int _cursorIndexOfNewVehicleTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "newVehicleTypeId");
            final int _cursorIndexOfVehicleTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleTypeId");
            final int _cursorIndexOfTruckVehicleTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "truckVehicleTypeId");
            final int _cursorIndexOfIsCustomWeightChangedByUser = CursorUtil.getColumnIndexOrThrow(_cursor, "isCustomWeightChangedByUser");
            final int _cursorIndexOfTotalWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "totalWeight");
            final int _cursorIndexOfIsMatterChangedByUser = CursorUtil.getColumnIndexOrThrow(_cursor, "isMatterChangedByUser");
            final int _cursorIndexOfMatter = CursorUtil.getColumnIndexOrThrow(_cursor, "matter");
            final int _cursorIndexOfIsCargoDimensionsChangedByUser = CursorUtil.getColumnIndexOrThrow(_cursor, "isCargoDimensionsChangedByUser");
            final int _cursorIndexOfCargoDimensions = CursorUtil.getColumnIndexOrThrow(_cursor, "cargoDimensions");
            final int _cursorIndexOfPromoCode = CursorUtil.getColumnIndexOrThrow(_cursor, "promoCode");
            final int _cursorIndexOfUnverifiedPromoCode = CursorUtil.getColumnIndexOrThrow(_cursor, "unverifiedPromoCode");
            final int _cursorIndexOfIsInsuranceChangedByUser = CursorUtil.getColumnIndexOrThrow(_cursor, "isInsuranceChangedByUser");
            final int _cursorIndexOfInsurance = CursorUtil.getColumnIndexOrThrow(_cursor, "insurance");
            final int _cursorIndexOfInsuranceTemplateCode = CursorUtil.getColumnIndexOrThrow(_cursor, "insuranceTemplateCode");
            final int _cursorIndexOfMaxInsurance = CursorUtil.getColumnIndexOrThrow(_cursor, "maxInsurance");
            final int _cursorIndexOfBackPaymentInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "backPaymentInfo");
            final int _cursorIndexOfPaymentType = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentType");
            final int _cursorIndexOfSelectedPaymentTypes = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedPaymentTypes");
            final int _cursorIndexOfIsPaymentTypeChangedByUser = CursorUtil.getColumnIndexOrThrow(_cursor, "isPaymentTypeChangedByUser");
            final int _cursorIndexOfBankCardId = CursorUtil.getColumnIndexOrThrow(_cursor, "bankCardId");
            final int _cursorIndexOfIsRouteOptimized = CursorUtil.getColumnIndexOrThrow(_cursor, "isRouteOptimized");
            final int _cursorIndexOfOptimizedRoute = CursorUtil.getColumnIndexOrThrow(_cursor, "optimizedRoute");
            final int _cursorIndexOfIsClientPhoneChangedByUser = CursorUtil.getColumnIndexOrThrow(_cursor, "isClientPhoneChangedByUser");
            final int _cursorIndexOfClientPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "clientPhone");
            final int _cursorIndexOfIsSmsNotificationEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isSmsNotificationEnabled");
            final int _cursorIndexOfIsRecipientsSmsNotificationsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isRecipientsSmsNotificationsEnabled");
            final int _cursorIndexOfIsDoorToDoorEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isDoorToDoorEnabled");
            final int _cursorIndexOfIsMotoboxRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "isMotoboxRequired");
            final int _cursorIndexOfIsLoadingRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "isLoadingRequired");
            final int _cursorIndexOfIsThermoboxRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "isThermoboxRequired");
            final int _cursorIndexOfIsOverSizedItem = CursorUtil.getColumnIndexOrThrow(_cursor, "isOverSizedItem");
            final ComposeOrderFormRecord _result;
            // Only the first matching row is used. If several unreferenced drafts share an origin,
            // the first one SQLite returns wins, and no match gives null.
            if(_cursor.moveToFirst()) {
                final long _tmpLocalId;
                _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
                final ComposeOrderOrigin _tmpOrigin;
                final String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfOrigin)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getString(_cursorIndexOfOrigin);
                }
                // An origin that decodes to null aborts the read, just as in
                // getByReferenceOrderId.
                _tmpOrigin = __composeOrderOriginConverter.fromStringValue(_tmp_1);
                if (_tmpOrigin == null) {
                    throw new IllegalStateException("Expected non-null ru.mibetec.model.brivavan.local.ComposeOrderOrigin, but it was null.");
                }
                final Long _tmpReferenceOrderId;
                if (_cursor.isNull(_cursorIndexOfReferenceOrderId)) {
                    _tmpReferenceOrderId = null;
                } else {
                    _tmpReferenceOrderId = _cursor.getLong(_cursorIndexOfReferenceOrderId);
                }
                final DateTime _tmpLastUpdate;
                final long _tmp_2;
                _tmp_2 = _cursor.getLong(_cursorIndexOfLastUpdate);
                final DateTime _tmp_3;
                _tmp_3 = __dateTimeConverter.toDateTime(_tmp_2);
                if (_tmp_3 == null) {
                    throw new IllegalStateException("Expected non-null org.joda.time.DateTime, but it was null.");
                } else {
                    _tmpLastUpdate = _tmp_3;
                }
                final ComposeOrderDataRecord _tmpF;
                final String _tmpFillingId;
                if (_cursor.isNull(_cursorIndexOfFillingId)) {
                    _tmpFillingId = null;
                } else {
                    _tmpFillingId = _cursor.getString(_cursorIndexOfFillingId);
                }
                final String _tmpOrderId;
                if (_cursor.isNull(_cursorIndexOfOrderId)) {
                    _tmpOrderId = null;
                } else {
                    _tmpOrderId = _cursor.getString(_cursorIndexOfOrderId);
                }
                final OrderFormType _tmpFormType;
                final String _tmp_4;
                if (_cursor.isNull(_cursorIndexOfFormType)) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = _cursor.getString(_cursorIndexOfFormType);
                }
                final OrderFormType _tmp_5;
                // A NULL or unmappable form type throws, including for rows whose data columns
                // were all written as NULL.
                _tmp_5 = __orderFormTypeConverter.fromDbValue(_tmp_4);
                if (_tmp_5 == null) {
                    throw new IllegalStateException("Expected non-null ru.mibetec.base.model.order.OrderFormType, but it was null.");
                } else {
                    _tmpFormType = _tmp_5;
                }
                final Long _tmpNewVehicleTypeId;
                if (_cursor.isNull(_cursorIndexOfNewVehicleTypeId)) {
                    _tmpNewVehicleTypeId = null;
                } else {
                    _tmpNewVehicleTypeId = _cursor.getLong(_cursorIndexOfNewVehicleTypeId);
                }
                final long _tmpVehicleTypeId;
                _tmpVehicleTypeId = _cursor.getLong(_cursorIndexOfVehicleTypeId);
                final long _tmpTruckVehicleTypeId;
                _tmpTruckVehicleTypeId = _cursor.getLong(_cursorIndexOfTruckVehicleTypeId);
                final boolean _tmpIsCustomWeightChangedByUser;
                final int _tmp_6;
                _tmp_6 = _cursor.getInt(_cursorIndexOfIsCustomWeightChangedByUser);
                _tmpIsCustomWeightChangedByUser = _tmp_6 != 0;
                final Integer _tmpTotalWeight;
                if (_cursor.isNull(_cursorIndexOfTotalWeight)) {
                    _tmpTotalWeight = null;
                } else {
                    _tmpTotalWeight = _cursor.getInt(_cursorIndexOfTotalWeight);
                }
                final boolean _tmpIsMatterChangedByUser;
                final int _tmp_7;
                _tmp_7 = _cursor.getInt(_cursorIndexOfIsMatterChangedByUser);
                _tmpIsMatterChangedByUser = _tmp_7 != 0;
                final String _tmpMatter;
                if (_cursor.isNull(_cursorIndexOfMatter)) {
                    _tmpMatter = null;
                } else {
                    _tmpMatter = _cursor.getString(_cursorIndexOfMatter);
                }
                final boolean _tmpIsCargoDimensionsChangedByUser;
                final int _tmp_8;
                _tmp_8 = _cursor.getInt(_cursorIndexOfIsCargoDimensionsChangedByUser);
                _tmpIsCargoDimensionsChangedByUser = _tmp_8 != 0;
                final String _tmpCargoDimensions;
                if (_cursor.isNull(_cursorIndexOfCargoDimensions)) {
                    _tmpCargoDimensions = null;
                } else {
                    _tmpCargoDimensions = _cursor.getString(_cursorIndexOfCargoDimensions);
                }
                final String _tmpPromoCode;
                if (_cursor.isNull(_cursorIndexOfPromoCode)) {
                    _tmpPromoCode = null;
                } else {
                    _tmpPromoCode = _cursor.getString(_cursorIndexOfPromoCode);
                }
                final String _tmpUnverifiedPromoCode;
                if (_cursor.isNull(_cursorIndexOfUnverifiedPromoCode)) {
                    _tmpUnverifiedPromoCode = null;
                } else {
                    _tmpUnverifiedPromoCode = _cursor.getString(_cursorIndexOfUnverifiedPromoCode);
                }
                final boolean _tmpIsInsuranceChangedByUser;
                final int _tmp_9;
                _tmp_9 = _cursor.getInt(_cursorIndexOfIsInsuranceChangedByUser);
                _tmpIsInsuranceChangedByUser = _tmp_9 != 0;
                final java.math.BigDecimal _tmpInsurance;
                final String _tmp_10;
                if (_cursor.isNull(_cursorIndexOfInsurance)) {
                    _tmp_10 = null;
                } else {
                    _tmp_10 = _cursor.getString(_cursorIndexOfInsurance);
                }
                _tmpInsurance = __bigDecimalConverter.toBigDecimal(_tmp_10);
                final String _tmpInsuranceTemplateCode;
                if (_cursor.isNull(_cursorIndexOfInsuranceTemplateCode)) {
                    _tmpInsuranceTemplateCode = null;
                } else {
                    _tmpInsuranceTemplateCode = _cursor.getString(_cursorIndexOfInsuranceTemplateCode);
                }
                final java.math.BigDecimal _tmpMaxInsurance;
                final String _tmp_11;
                if (_cursor.isNull(_cursorIndexOfMaxInsurance)) {
                    _tmp_11 = null;
                } else {
                    _tmp_11 = _cursor.getString(_cursorIndexOfMaxInsurance);
                }
                _tmpMaxInsurance = __bigDecimalConverter.toBigDecimal(_tmp_11);
                final String _tmpBackPaymentInfo;
                if (_cursor.isNull(_cursorIndexOfBackPaymentInfo)) {
                    _tmpBackPaymentInfo = null;
                } else {
                    _tmpBackPaymentInfo = _cursor.getString(_cursorIndexOfBackPaymentInfo);
                }
                final PaymentType _tmpPaymentType;
                final String _tmp_12;
                if (_cursor.isNull(_cursorIndexOfPaymentType)) {
                    _tmp_12 = null;
                } else {
                    _tmp_12 = _cursor.getString(_cursorIndexOfPaymentType);
                }
                _tmpPaymentType = __paymentTypeConverter.toPaymentType(_tmp_12);
                final Map<OrderFormType, PaymentType> _tmpSelectedPaymentTypes;
                final String _tmp_13;
                if (_cursor.isNull(_cursorIndexOfSelectedPaymentTypes)) {
                    _tmp_13 = null;
                } else {
                    _tmp_13 = _cursor.getString(_cursorIndexOfSelectedPaymentTypes);
                }
                // The per-form-type payment map is rebuilt from its JSON text with the same
                // converter used on write.
                _tmpSelectedPaymentTypes = __orderFormTypePaymentTypeConverter.toMap(_tmp_13);
                final boolean _tmpIsPaymentTypeChangedByUser;
                final int _tmp_14;
                _tmp_14 = _cursor.getInt(_cursorIndexOfIsPaymentTypeChangedByUser);
                _tmpIsPaymentTypeChangedByUser = _tmp_14 != 0;
                final Integer _tmpBankCardId;
                if (_cursor.isNull(_cursorIndexOfBankCardId)) {
                    _tmpBankCardId = null;
                } else {
                    _tmpBankCardId = _cursor.getInt(_cursorIndexOfBankCardId);
                }
                final boolean _tmpIsRouteOptimized;
                final int _tmp_15;
                _tmp_15 = _cursor.getInt(_cursorIndexOfIsRouteOptimized);
                _tmpIsRouteOptimized = _tmp_15 != 0;
                final List _tmpOptimizedRoute;
                final String _tmp_16;
                if (_cursor.isNull(_cursorIndexOfOptimizedRoute)) {
                    _tmp_16 = null;
                } else {
                    _tmp_16 = _cursor.getString(_cursorIndexOfOptimizedRoute);
                }
                _tmpOptimizedRoute = __routeConverter.toList(_tmp_16);
                final boolean _tmpIsClientPhoneChangedByUser;
                final int _tmp_17;
                _tmp_17 = _cursor.getInt(_cursorIndexOfIsClientPhoneChangedByUser);
                _tmpIsClientPhoneChangedByUser = _tmp_17 != 0;
                final String _tmpClientPhone;
                if (_cursor.isNull(_cursorIndexOfClientPhone)) {
                    _tmpClientPhone = null;
                } else {
                    _tmpClientPhone = _cursor.getString(_cursorIndexOfClientPhone);
                }
                final boolean _tmpIsSmsNotificationEnabled;
                final int _tmp_18;
                _tmp_18 = _cursor.getInt(_cursorIndexOfIsSmsNotificationEnabled);
                _tmpIsSmsNotificationEnabled = _tmp_18 != 0;
                final boolean _tmpIsRecipientsSmsNotificationsEnabled;
                final int _tmp_19;
                _tmp_19 = _cursor.getInt(_cursorIndexOfIsRecipientsSmsNotificationsEnabled);
                _tmpIsRecipientsSmsNotificationsEnabled = _tmp_19 != 0;
                final Boolean _tmpIsDoorToDoorEnabled;
                final Integer _tmp_20;
                if (_cursor.isNull(_cursorIndexOfIsDoorToDoorEnabled)) {
                    _tmp_20 = null;
                } else {
                    _tmp_20 = _cursor.getInt(_cursorIndexOfIsDoorToDoorEnabled);
                }
                if (_tmp_20 == null) {
                    _tmpIsDoorToDoorEnabled = null;
                } else {
                    _tmpIsDoorToDoorEnabled = _tmp_20 != 0;
                }
                final boolean _tmpIsMotoboxRequired;
                final int _tmp_21;
                _tmp_21 = _cursor.getInt(_cursorIndexOfIsMotoboxRequired);
                _tmpIsMotoboxRequired = _tmp_21 != 0;
                final boolean _tmpIsLoadingRequired;
                final int _tmp_22;
                _tmp_22 = _cursor.getInt(_cursorIndexOfIsLoadingRequired);
                _tmpIsLoadingRequired = _tmp_22 != 0;
                final boolean _tmpIsThermoboxRequired;
                final int _tmp_23;
                _tmp_23 = _cursor.getInt(_cursorIndexOfIsThermoboxRequired);
                _tmpIsThermoboxRequired = _tmp_23 != 0;
                final boolean _tmpIsOverSizedItem;
                final int _tmp_24;
                _tmp_24 = _cursor.getInt(_cursorIndexOfIsOverSizedItem);
                _tmpIsOverSizedItem = _tmp_24 != 0;
                // The data object is built from all 34 decoded columns in table order, exactly as
                // in getByReferenceOrderId.
                _tmpF = new ComposeOrderDataRecord(_tmpFillingId, _tmpOrderId, _tmpFormType, _tmpNewVehicleTypeId, _tmpVehicleTypeId, _tmpTruckVehicleTypeId, _tmpIsCustomWeightChangedByUser, _tmpTotalWeight, _tmpIsMatterChangedByUser, _tmpMatter, _tmpIsCargoDimensionsChangedByUser, _tmpCargoDimensions, _tmpPromoCode, _tmpUnverifiedPromoCode, _tmpIsInsuranceChangedByUser, _tmpInsurance, _tmpInsuranceTemplateCode, _tmpMaxInsurance, _tmpBackPaymentInfo, _tmpPaymentType, _tmpSelectedPaymentTypes, _tmpIsPaymentTypeChangedByUser, _tmpBankCardId, _tmpIsRouteOptimized, _tmpOptimizedRoute, _tmpIsClientPhoneChangedByUser, _tmpClientPhone, _tmpIsSmsNotificationEnabled, _tmpIsRecipientsSmsNotificationsEnabled, _tmpIsDoorToDoorEnabled, _tmpIsMotoboxRequired, _tmpIsLoadingRequired, _tmpIsThermoboxRequired, _tmpIsOverSizedItem);
                // The reference id read here is null for any row this query matches, because of
                // the IS NULL filter.
                _result = new ComposeOrderFormRecord(_tmpLocalId,_tmpOrigin,_tmpReferenceOrderId,_tmpLastUpdate,_tmpF);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Deletes the single form row whose localId matches, running the SQL directly on the writable
     * database instead of through a shared statement. This method starts no transaction of its
     * own, so it joins one only if the caller already holds it. Address rows are not touched by
     * this statement.
     */
    @Override
    public void deleteRecord(final ComposeOrderFormRecord form) {
        __db.assertNotSuspendingTransaction();
        // The id is passed as a bound argument rather than built into the SQL text. A form with
        // localId 7 removes row 7, and an id with no row deletes nothing.
        __db.getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `ComposeOrderFormRecord` WHERE `localId` = ?", new Object[]{form.getLocalId()});
    }

    /**
     * Writes the form with the same INSERT OR REPLACE as insertForm, but discards the row id. A
     * record with an existing localId replaces that row, while a localId of 0 adds a new row whose
     * id the caller does not get back.
     */
    @Override
    public void updateForm(final ComposeOrderFormRecord compose)  {
        __db.beginTransaction();
        try {
            // Binding goes through bindFormRecord, so the replaced row takes every column from the
            // given record, not only the changed ones.
            __insertionAdapterOfComposeOrderFormRecord.insert(compose);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Runs the interface's default saveForm inside one transaction, so all its writes commit
     * together or none do. Any transaction begun by a method it calls, such as insertForm or
     * insertAddresses, nests inside this one and is committed only when this outer one ends
     * successfully.
     */
    @Override
    public void saveForm(final ComposeOrderFormRecord ordersComposeFormRecord)  {
        __db.beginTransaction();
        try {
            // The default method is reached through ComposeOrderFormStorage.super, because this
            // class does not otherwise define its behaviour. If it throws, the transaction is
            // never marked successful and the finally block rolls everything back.
            ComposeOrderFormStorage.super.saveForm(ordersComposeFormRecord);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }
}
