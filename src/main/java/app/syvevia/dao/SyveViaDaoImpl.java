/*
 * Writes and reads a tree of tariff-detail rows in a Room database: parent rows, their entries,
 * one header per parent, and icons linked to entries or headers. Writes go one row at a time
 * through insertion adapters that turn nullable fields, booleans and JSON-backed lists into SQL
 * parameters. Each delete clears one whole table. getAllSyveVia reads every parent row, gathers
 * their ids and hands keyed maps to private loaders, which fill them with one IN query per batch
 * of up to 999 keys. Those loaders call the icon loaders in the same way, so a parent that matches
 * no child rows keeps an empty list or a null header.
 */
package app.syvevia.dao;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ru.mibetec.base.model.order.OrderFormType;
import ru.mibetec.base.model.templates.local.ApiTemplate;
import ru.mibetec.base.model.templates.local.ApiTemplateJsonMapper;
import ru.mibetec.model.appconfig.server.local.WeightFeeSettings;
import ru.mibetec.model.tariff_details.storage.RoomEntryIconCrossRef;
import ru.mibetec.model.tariff_details.storage.RoomSyveVia;
import ru.mibetec.model.tariff_details.storage.RoomSyveViaEntry;
import ru.mibetec.model.tariff_details.storage.RoomSyveViaHeader;
import ru.mibetec.model.tariff_details.storage.RoomSyveViaIcon;
import ru.mibetec.model.vehicle_type.local.VehicleType;
import converters.OrderFormTypeConverter;

/**
 * Room DAO for tariff details: one RoomSyveVia row owns its entries and at most one header
 * (linked by detailsId), and entries reach icons through RoomEntryIconCrossRef. Each public or
 * protected method runs in its own transaction, so a caller that needs several writes to be atomic
 * must wrap them in an outer transaction.
 */
public final class SyveViaDaoImpl extends SyveViaDaoBase {
  /**
   * Shared by every adapter, statement and query here; all transactions begin and end on this
   * object.
   */
  private final RoomDatabase database;
  /**
   * Used in both directions: bind turns the form type into a column string, and getAllSyveVia
   * turns it back, throwing if the result is null.
   */
  private final OrderFormTypeConverter formTypeConverter;
  /**
   * Converts the three stub banner templates to JSON on write and back on read; it is called even
   * when the value or column is null, and its result is stored or used as returned.
   */
  private final ApiTemplateJsonMapper apiTemplateConverter;
  /**
   * Each insertion adapter builds its SQL once through createQuery and reuses the compiled
   * statement for every insert, rebinding all parameters each time.
   */
  private final EntityInsertionAdapter<RoomSyveViaIcon> iconInsertionAdapter;
  private final EntityInsertionAdapter<RoomSyveViaEntry> entryInsertionAdapter;
  private final EntityInsertionAdapter<RoomSyveViaHeader> headerInsertionAdapter;
  private final EntityInsertionAdapter<RoomSyveVia> detailsInsertionAdapter;
  private final EntityInsertionAdapter<RoomEntryIconCrossRef> crossRefInsertionAdapter;
  /**
   * These five shared statements each empty one table and take no parameters; each is acquired
   * before use and released after the transaction ends.
   */
  private final SharedSQLiteStatement deleteIconsStatement;
  private final SharedSQLiteStatement deleteEntriesStatement;
  private final SharedSQLiteStatement deleteHeadersStatement;
  private final SharedSQLiteStatement deleteDetailsStatement;
  private final SharedSQLiteStatement deleteCrossRefsStatement;

  /**
   * Builds both converters before any adapter, because the details adapter reaches them through
   * SyveViaDaoImpl.this at bind time.
   */
  public SyveViaDaoImpl(RoomDatabase __db) {
    this.formTypeConverter = new OrderFormTypeConverter();
    this.apiTemplateConverter = new ApiTemplateJsonMapper();
    this.database = __db;
    this.iconInsertionAdapter = new EntityInsertionAdapter<RoomSyveViaIcon>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an iconId of 0 into NULL, so a new icon object is inserted as a fresh row;
        // a nonzero id that matches an existing row makes OR REPLACE delete that row and insert
        // this one in its place.
        return "INSERT OR REPLACE INTO `RoomSyveViaIcon` (`iconName`,`badgeIndicated`,`iconId`) VALUES (?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, RoomSyveViaIcon entity) {
        if (entity.getIconName() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getIconName());
        }
        // SQLite has no boolean type, so the flag is stored as 1 or 0; the loaders read it back as
        // true for any nonzero value.
        final int _tmp = entity.getBadgeIndicated() ? 1 : 0;
        statement.bindLong(2, _tmp);
        statement.bindLong(3, entity.getIconId());
      }
    };
    this.entryInsertionAdapter = new EntityInsertionAdapter<RoomSyveViaEntry>(__db) {
      @Override
      public String createQuery() {
        // detailsId is bound as given and is not wrapped in nullif, so an entry must carry the id
        // of its parent before it is inserted, for example the value returned by insertDetails.
        return "INSERT OR REPLACE INTO `RoomSyveViaEntry` (`title`,`detailsId`,`entryId`) VALUES (?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, RoomSyveViaEntry entity) {
        if (entity.getTitle() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getTitle());
        }
        statement.bindLong(2, entity.getDetailsId());
        statement.bindLong(3, entity.getEntryId());
      }
    };
    this.headerInsertionAdapter = new EntityInsertionAdapter<RoomSyveViaHeader>(__db) {
      @Override
      public String createQuery() {
        // Twelve columns with headerId last; parameter indexes 1 to 12 in bind follow this order,
        // and any column added here needs a matching bind call at the same position.
        return "INSERT OR REPLACE INTO `RoomSyveViaHeader` (`primaryBadgeText`,`secondaryBadgeText`,`title`,`subtitle`,`additionalText`,`primaryAmountText`,`secondaryAmountText`,`notificationText`,`onboardingSubtitleText`,`headerIconId`,`detailsId`,`headerId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, RoomSyveViaHeader entity) {
        if (entity.getPrimaryBadgeText() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getPrimaryBadgeText());
        }
        if (entity.getSecondaryBadgeText() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getSecondaryBadgeText());
        }
        if (entity.getTitle() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getTitle());
        }
        if (entity.getSubtitle() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getSubtitle());
        }
        if (entity.getAdditionalText() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getAdditionalText());
        }
        if (entity.getPrimaryAmountText() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getPrimaryAmountText());
        }
        if (entity.getSecondaryAmountText() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getSecondaryAmountText());
        }
        if (entity.getNotificationText() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getNotificationText());
        }
        if (entity.getOnboardingSubtitleText() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getOnboardingSubtitleText());
        }
        // headerIconId is a nullable Long: NULL means the header has no icon, and
        // loadHeadersByDetailsIds then leaves that header's icon null.
        if (entity.getHeaderIconId() == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, entity.getHeaderIconId());
        }
        // Ties the header to its parent row; getAllSyveVia finds headers only through this column.
        statement.bindLong(11, entity.getDetailsId());
        statement.bindLong(12, entity.getHeaderId());
      }
    };
    this.detailsInsertionAdapter = new EntityInsertionAdapter<RoomSyveVia>(__db) {
      @Override
      public String createQuery() {
        // id is last and wrapped in nullif, so a RoomSyveVia with detailsId 0 is inserted as
        // a new row. The column order must match the bind indexes 1 to 11 below.
        return "INSERT OR REPLACE INTO `RoomSyveVia` (`formType`,`availability`,`isInsuranceVisible`,`vehicleTypes`,`weightFeeSettings`,`stubBannerTitleApiTemplate`,`stubBannerTextApiTemplate`,`stubBannerBadgeApiTemplate`,`defaultWeightKg`,`maxWeightKg`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, RoomSyveVia entity) {
        // The converter's result is bound as-is, so a null from toDbValue is stored as NULL.
        // Reading such a row back in getAllSyveVia throws.
        final String _tmp = SyveViaDaoImpl.this.formTypeConverter.toDbValue(entity.getFormType());
        if (_tmp == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, _tmp);
        }
        if (entity.getAvailability() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getAvailability());
        }
        final int _tmp_1 = entity.isInsuranceVisible() ? 1 : 0;
        statement.bindLong(3, _tmp_1);
        // A null vehicle list is stored as SQL NULL without calling the JSON helper, and
        // getAllSyveVia turns NULL back into a null list, so null and an empty list stay distinct.
        final String _tmp_2;
        if (entity.getVehicleTypes() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = VehicleType.toJson(entity.getVehicleTypes());
        }
        if (_tmp_2 == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp_2);
        }
        // Same null handling as the vehicle list: NULL goes in for a null list, JSON text for
        // anything else.
        final String _tmp_3;
        if (entity.getWeightFeeSettings() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = WeightFeeSettings.toJson(entity.getWeightFeeSettings());
        }
        if (_tmp_3 == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp_3);
        }
        final String _tmp_4 = SyveViaDaoImpl.this.apiTemplateConverter.toJson(entity.getStubBannerTitleApiTemplate());
        if (_tmp_4 == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, _tmp_4);
        }
        final String _tmp_5 = SyveViaDaoImpl.this.apiTemplateConverter.toJson(entity.getStubBannerTextApiTemplate());
        if (_tmp_5 == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, _tmp_5);
        }
        final String _tmp_6 = SyveViaDaoImpl.this.apiTemplateConverter.toJson(entity.getStubBannerBadgeApiTemplate());
        if (_tmp_6 == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, _tmp_6);
        }
        // The weight limits are nullable Longs, stored as NULL or an integer and read back the
        // same way.
        if (entity.getDefaultWeightKg() == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, entity.getDefaultWeightKg());
        }
        if (entity.getMaxWeightKg() == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, entity.getMaxWeightKg());
        }
        statement.bindLong(11, entity.getDetailsId());
      }
    };
    this.crossRefInsertionAdapter = new EntityInsertionAdapter<RoomEntryIconCrossRef>(__db) {
      @Override
      public String createQuery() {
        // Unlike the other adapters this uses OR ABORT, so a row that breaks a table constraint
        // makes the statement fail and insert throws instead of replacing the existing link.
        return "INSERT OR ABORT INTO `RoomEntryIconCrossRef` (`entryId`,`iconId`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, RoomEntryIconCrossRef entity) {
        statement.bindLong(1, entity.getEntryId());
        statement.bindLong(2, entity.getIconId());
      }
    };
    this.deleteIconsStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM RoomSyveViaIcon";
      }
    };
    this.deleteEntriesStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM RoomSyveViaEntry";
      }
    };
    this.deleteHeadersStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM RoomSyveViaHeader";
      }
    };
    this.deleteDetailsStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM RoomSyveVia";
      }
    };
    this.deleteCrossRefsStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM RoomEntryIconCrossRef";
      }
    };
  }

  /**
   * Returns an empty list because both converters are created in the constructor rather than
   * supplied from outside.
   */
  public static List getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  protected void deleteAllEntries() {
    // Room fails here if the calling thread is inside a suspending transaction, because this
    // blocking call would not join it.
    database.assertNotSuspendingTransaction();
    // The statement is taken before the transaction opens and handed back only after
    // endTransaction, so it is never shared while it is running.
    final SupportSQLiteStatement _stmt = deleteEntriesStatement.acquire();
    database.beginTransaction();
    try {
      // Removes every entry row for all parents. Icons and cross-ref rows stay, so a caller
      // clearing the whole tree must call the other deletes as well.
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deleteEntriesStatement.release(_stmt);
    }
  }

  @Override
  protected void deleteAllHeaders() {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = deleteHeadersStatement.acquire();
    database.beginTransaction();
    try {
      // Clears headers for all parents at once; there is no per-parent delete in this class.
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deleteHeadersStatement.release(_stmt);
    }
  }

  @Override
  protected void deleteAllIcons() {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = deleteIconsStatement.acquire();
    database.beginTransaction();
    try {
      // Icon rows go regardless of links, so any cross-ref or header icon id left behind no longer
      // finds an icon and loads as missing.
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deleteIconsStatement.release(_stmt);
    }
  }

  @Override
  protected void deleteAllCrossRefs() {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = deleteCrossRefsStatement.acquire();
    database.beginTransaction();
    try {
      // Empties the link table only; entries and icons remain and simply load with no icons.
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deleteCrossRefsStatement.release(_stmt);
    }
  }

  @Override
  protected void deleteAllDetails() {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = deleteDetailsStatement.acquire();
    database.beginTransaction();
    try {
      // Deletes parent rows only. Entries and headers that point at those ids are not removed
      // here.
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deleteDetailsStatement.release(_stmt);
    }
  }

  @Override
  protected long insertDetails(final RoomSyveVia details) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // insertAndReturnId gives the rowid of the written row; with an id of 0 this is the new key,
      // which callers need when setting detailsId on entries and headers.
      final long _result = detailsInsertionAdapter.insertAndReturnId(details);
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  protected long insertEntry(final RoomSyveViaEntry entry) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // The returned id is the key to use as entryId when inserting cross-ref rows for this entry.
      final long _result = entryInsertionAdapter.insertAndReturnId(entry);
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void insertCrossRef(final RoomEntryIconCrossRef crossRef) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // insert returns nothing here because the link table has no generated key to report.
      crossRefInsertionAdapter.insert(crossRef);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  protected long insertHeader(final RoomSyveViaHeader header) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // The row id is returned, though headers are read back by detailsId, not by this value.
      final long _result = headerInsertionAdapter.insertAndReturnId(header);
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  protected long insertIcon(final RoomSyveViaIcon icon) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // The returned iconId is what cross-ref rows and headerIconId must hold to link to this
      // icon.
      final long _result = iconInsertionAdapter.insertAndReturnId(icon);
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public List<DetailsWithEntries> getAllSyveVia() {
    // Loads all parent rows with no filter; the zero passed to acquire is the number of bound
    // arguments.
    final String _sql = "SELECT * FROM RoomSyveVia";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    database.assertNotSuspendingTransaction();
    // The transaction keeps the parent read and the child queries in one consistent view, so rows
    // written by others between queries cannot mix in.
    database.beginTransaction();
    try {
      // The cursor is walked twice, first to collect keys and then to build results.
      final Cursor _cursor = DBUtil.query(database, _statement, true, null);
      try {
        final int _cursorIndexOfFormType = CursorUtil.getColumnIndexOrThrow(_cursor, "formType");
        final int _cursorIndexOfAvailability = CursorUtil.getColumnIndexOrThrow(_cursor, "availability");
        final int _cursorIndexOfIsInsuranceVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "isInsuranceVisible");
        final int _cursorIndexOfVehicleTypes = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleTypes");
        final int _cursorIndexOfWeightFeeSettings = CursorUtil.getColumnIndexOrThrow(_cursor, "weightFeeSettings");
        final int _cursorIndexOfStubBannerTitleApiTemplate = CursorUtil.getColumnIndexOrThrow(_cursor, "stubBannerTitleApiTemplate");
        final int _cursorIndexOfStubBannerTextApiTemplate = CursorUtil.getColumnIndexOrThrow(_cursor, "stubBannerTextApiTemplate");
        final int _cursorIndexOfStubBannerBadgeApiTemplate = CursorUtil.getColumnIndexOrThrow(_cursor, "stubBannerBadgeApiTemplate");
        final int _cursorIndexOfDefaultWeightKg = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultWeightKg");
        final int _cursorIndexOfMaxWeightKg = CursorUtil.getColumnIndexOrThrow(_cursor, "maxWeightKg");
        final int _cursorIndexOfDetailsId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        // Both maps are keyed by parent id: entries start as empty lists that the loader appends
        // to, and headers start as null and are replaced by the loader when a row exists.
        final LongSparseArray<ArrayList<EntryWithIcons>> _collectionEntries = new LongSparseArray<ArrayList<EntryWithIcons>>();
        final LongSparseArray<HeaderWithIcon> _collectionHeaders = new LongSparseArray<HeaderWithIcon>();
        while (_cursor.moveToNext()) {
          final long _tmpKey = _cursor.getLong(_cursorIndexOfDetailsId);
          // A parent id seen twice keeps its first list instead of getting a new empty one; for
          // example ids 5, 7 and 5 leave two keys, 5 and 7.
          if ((_collectionEntries.get(_tmpKey) == null)) {
            _collectionEntries.put(_tmpKey, new ArrayList<EntryWithIcons>());
          }
          final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfDetailsId);
          // Putting null just registers the key; loadHeadersByDetailsIds reads the keys and
          // overwrites the value when it finds a header.
          _collectionHeaders.put(_tmpKey_1, null);
        }
        // Rewinds to before the first row so the second loop starts at row 0 after the relation
        // loaders have run.
        _cursor.moveToPosition(-1);
        // The relations are loaded before any parent object is built, so each parent can be
        // matched to its children with a map lookup.
        loadEntriesByDetailsIds(_collectionEntries);
        loadHeadersByDetailsIds(_collectionHeaders);
        final List<DetailsWithEntries> _result = new ArrayList<DetailsWithEntries>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final OrderFormType _tmpFormType;
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfFormType)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfFormType);
          }
          // The converter's result decides the row's fate: a null form type throws and no list is
          // returned for any row.
          final OrderFormType _tmp_1 = formTypeConverter.fromDbValue(_tmp);
          if (_tmp_1 == null) {
            throw new IllegalStateException("Expected non-null ru.mibetec.base.model.order.OrderFormType, but it was null.");
          } else {
            _tmpFormType = _tmp_1;
          }
          final String _tmpAvailability;
          if (_cursor.isNull(_cursorIndexOfAvailability)) {
            _tmpAvailability = null;
          } else {
            _tmpAvailability = _cursor.getString(_cursorIndexOfAvailability);
          }
          final boolean _tmpIsInsuranceVisible;
          final int _tmp_2;
          // Stored as 1 or 0 by bind; any nonzero value reads as true.
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsInsuranceVisible);
          _tmpIsInsuranceVisible = _tmp_2 != 0;
          final List<VehicleType> _tmpVehicleTypes;
          final String _tmp_3;
          if (_cursor.isNull(_cursorIndexOfVehicleTypes)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _cursor.getString(_cursorIndexOfVehicleTypes);
          }
          if (_tmp_3 == null) {
            _tmpVehicleTypes = null;
          } else {
            // The JSON helper runs only for non-null text, matching how bind stored a null list as
            // NULL.
            _tmpVehicleTypes = VehicleType.toVehicleTypeList(_tmp_3);
          }
          final List<WeightFeeSettings> _tmpWeightFeeSettings;
          final String _tmp_5;
          if (_cursor.isNull(_cursorIndexOfWeightFeeSettings)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _cursor.getString(_cursorIndexOfWeightFeeSettings);
          }
          if (_tmp_5 == null) {
            _tmpWeightFeeSettings = null;
          } else {
            _tmpWeightFeeSettings = WeightFeeSettings.toWeightFeeSettingsTypeList(_tmp_5);
          }
          final ApiTemplate _tmpStubBannerTitleApiTemplate;
          final String _tmp_7;
          if (_cursor.isNull(_cursorIndexOfStubBannerTitleApiTemplate)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = _cursor.getString(_cursorIndexOfStubBannerTitleApiTemplate);
          }
          // The converter gets the raw column text, possibly null, and its result is used as is.
          _tmpStubBannerTitleApiTemplate = apiTemplateConverter.fromJson(_tmp_7);
          final ApiTemplate _tmpStubBannerTextApiTemplate;
          final String _tmp_8;
          if (_cursor.isNull(_cursorIndexOfStubBannerTextApiTemplate)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = _cursor.getString(_cursorIndexOfStubBannerTextApiTemplate);
          }
          _tmpStubBannerTextApiTemplate = apiTemplateConverter.fromJson(_tmp_8);
          final ApiTemplate _tmpStubBannerBadgeApiTemplate;
          final String _tmp_9;
          if (_cursor.isNull(_cursorIndexOfStubBannerBadgeApiTemplate)) {
            _tmp_9 = null;
          } else {
            _tmp_9 = _cursor.getString(_cursorIndexOfStubBannerBadgeApiTemplate);
          }
          _tmpStubBannerBadgeApiTemplate = apiTemplateConverter.fromJson(_tmp_9);
          final Long _tmpDefaultWeightKg;
          if (_cursor.isNull(_cursorIndexOfDefaultWeightKg)) {
            _tmpDefaultWeightKg = null;
          } else {
            _tmpDefaultWeightKg = _cursor.getLong(_cursorIndexOfDefaultWeightKg);
          }
          final Long _tmpMaxWeightKg;
          if (_cursor.isNull(_cursorIndexOfMaxWeightKg)) {
            _tmpMaxWeightKg = null;
          } else {
            _tmpMaxWeightKg = _cursor.getLong(_cursorIndexOfMaxWeightKg);
          }
          // The constructor takes no id, so the key is set afterwards from the id column.
          final RoomSyveVia _item = new RoomSyveVia(_tmpFormType,_tmpAvailability,_tmpIsInsuranceVisible,_tmpVehicleTypes,_tmpWeightFeeSettings,_tmpStubBannerTitleApiTemplate,_tmpStubBannerTextApiTemplate,_tmpStubBannerBadgeApiTemplate,_tmpDefaultWeightKg,_tmpMaxWeightKg);
          final long _tmpDetailsId;
          _tmpDetailsId = _cursor.getLong(_cursorIndexOfDetailsId);
          _item.setDetailsId(_tmpDetailsId);
          ArrayList<EntryWithIcons> _tmpEntries = null;
          final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfDetailsId);
          _tmpEntries = _collectionEntries.get(_tmpKey_2);
          // Falls back to an empty list so every parent gets a non-null entries list, even without
          // entry rows.
          if (_tmpEntries == null) {
            _tmpEntries = new ArrayList<EntryWithIcons>();
          }
          HeaderWithIcon _tmpHeader = null;
          final long _tmpKey_3 = _cursor.getLong(_cursorIndexOfDetailsId);
          // May be null when no header row has this parent id; a parent with several header rows
          // gets the last one read by the loader.
          _tmpHeader = _collectionHeaders.get(_tmpKey_3);
          _result.add(new DetailsWithEntries(_item,_tmpEntries,_tmpHeader));
        }
        // Marks the read transaction successful only after every row has been built; an exception
        // skips this and endTransaction rolls back.
        database.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      database.endTransaction();
    }
  }

  private void loadEntriesByDetailsIds(final LongSparseArray<ArrayList<EntryWithIcons>> _map) {
    // An empty map means no parent rows, so no query runs.
    if (_map.isEmpty()) {
      return;
    }
    // Large key sets are loaded in chunks of 999
    if (_map.size() > 999) {
      // SQLite has historically limited one statement to 999 bound parameters, and each key here
      // takes one. For 2500 keys this runs batches of 999, 999 and 502.
      LongSparseArray<ArrayList<EntryWithIcons>> _tmpInnerMap = new LongSparseArray<ArrayList<EntryWithIcons>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // The inner map holds the same ArrayList objects as the outer one, so rows added during
        // the recursive call already appear in the caller's map and nothing needs copying back.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          loadEntriesByDetailsIds(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<EntryWithIcons>>(999);
          _tmpIndex = 0;
        }
      }
      // Sends the final partial batch, which is skipped when the key count is an exact multiple of
      // 999.
      if (_tmpIndex > 0) {
        loadEntriesByDetailsIds(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `title`,`detailsId`,`entryId` FROM `RoomSyveViaEntry` WHERE `detailsId` IN (");
    final int _inputSize = _map.size();
    // Adds one ? per key, comma separated; for three keys the clause ends as IN (?,?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound in the map's sorted order starting at index 1, matching the placeholders one
    // for one.
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(database, _stmt, true, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "detailsId");
      // Guards against a result without the key column; the lists are then left as they were.
      if (_itemKeyIndex == -1) {
        return;
      }
      // Fixed indexes are safe because the SELECT names exactly these three columns in this order.
      final int _cursorIndexOfTitle = 0;
      final int _cursorIndexOfDetailsId = 1;
      final int _cursorIndexOfEntryId = 2;
      final LongSparseArray<ArrayList<RoomSyveViaIcon>> _collectionIcons = new LongSparseArray<ArrayList<RoomSyveViaIcon>>();
      // A first pass collects every entry id in this batch so their icons can be loaded in one
      // call before any entry is built.
      while (_cursor.moveToNext()) {
        final long _tmpKey = _cursor.getLong(_cursorIndexOfEntryId);
        if ((_collectionIcons.get(_tmpKey) == null)) {
          _collectionIcons.put(_tmpKey, new ArrayList<RoomSyveViaIcon>());
        }
      }
      // Rewinds so the second pass re-reads every entry row from the start.
      _cursor.moveToPosition(-1);
      loadIconsByEntryIds(_collectionIcons);
      while (_cursor.moveToNext()) {
        // Looks up the parent's list by detailsId; a row whose parent is not a key is skipped.
        final ArrayList<EntryWithIcons> _tmpRelation = _map.get(_cursor.getLong(_itemKeyIndex));
        if (_tmpRelation != null) {
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfTitle)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfTitle);
          }
          final long _tmpDetailsId;
          _tmpDetailsId = _cursor.getLong(_cursorIndexOfDetailsId);
          final RoomSyveViaEntry _item_1 = new RoomSyveViaEntry(_tmp,_tmpDetailsId);
          final long _tmpEntryId;
          _tmpEntryId = _cursor.getLong(_cursorIndexOfEntryId);
          _item_1.setEntryId(_tmpEntryId);
          ArrayList<RoomSyveViaIcon> _tmpIconsCollection = null;
          final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfEntryId);
          _tmpIconsCollection = _collectionIcons.get(_tmpKey_1);
          // An entry with no cross-ref rows gets an empty icon list, never null.
          if (_tmpIconsCollection == null) {
            _tmpIconsCollection = new ArrayList<RoomSyveViaIcon>();
          }
          // Entries are appended in cursor order, so the order within a parent follows the order
          // the database returns.
          _tmpRelation.add(new EntryWithIcons(_item_1,_tmpIconsCollection));
        }
      }
    } finally {
      _cursor.close();
    }
  }

  private void loadHeadersByDetailsIds(final LongSparseArray<HeaderWithIcon> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Large key sets are loaded in chunks of 999
    if (_map.size() > 999) {
      LongSparseArray<HeaderWithIcon> _tmpInnerMap = new LongSparseArray<HeaderWithIcon>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // Values are put as null: only the keys matter going in, since headers are created by the
        // recursive call.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          loadHeadersByDetailsIds(_tmpInnerMap);
          // Unlike the entries loader, the recursive call replaces values in the inner map, so
          // putAll copies the new headers back into the caller's map.
          _map.putAll(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<HeaderWithIcon>(999);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        loadHeadersByDetailsIds(_tmpInnerMap);
        _map.putAll(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `primaryBadgeText`,`secondaryBadgeText`,`title`,`subtitle`,`additionalText`,`primaryAmountText`,`secondaryAmountText`,`notificationText`,`onboardingSubtitleText`,`headerIconId`,`detailsId`,`headerId` FROM `RoomSyveViaHeader` WHERE `detailsId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(database, _stmt, true, null);
    try {
      // If the key column is missing, every header stays null.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "detailsId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfPrimaryBadgeText = 0;
      final int _cursorIndexOfSecondaryBadgeText = 1;
      final int _cursorIndexOfTitle = 2;
      final int _cursorIndexOfSubtitle = 3;
      final int _cursorIndexOfAdditionalText = 4;
      final int _cursorIndexOfPrimaryAmountText = 5;
      final int _cursorIndexOfSecondaryAmountText = 6;
      final int _cursorIndexOfNotificationText = 7;
      final int _cursorIndexOfOnboardingSubtitleText = 8;
      final int _cursorIndexOfHeaderIconId = 9;
      final int _cursorIndexOfDetailsId = 10;
      final int _cursorIndexOfHeaderId = 11;
      final LongSparseArray<RoomSyveViaIcon> _collectionHeaderIcon = new LongSparseArray<RoomSyveViaIcon>();
      // Collects only non-null headerIconId values, so headers without an icon add no key to the
      // icon query.
      while (_cursor.moveToNext()) {
        if (!_cursor.isNull(_cursorIndexOfHeaderIconId)) {
          final long _tmpKey = _cursor.getLong(_cursorIndexOfHeaderIconId);
          _collectionHeaderIcon.put(_tmpKey, null);
        }
      }
      _cursor.moveToPosition(-1);
      // Replaces each null in the icon map with the icon row that has that id; an id with no row
      // stays null.
      loadIconsByIds(_collectionHeaderIcon);
      while (_cursor.moveToNext()) {
        final long _key = _cursor.getLong(_itemKeyIndex);
        // Only headers for requested parents are built; each put replaces any earlier header for
        // the same parent.
        if (_map.containsKey(_key)) {
          final String _tmpPrimaryBadgeText;
          if (_cursor.isNull(_cursorIndexOfPrimaryBadgeText)) {
            _tmpPrimaryBadgeText = null;
          } else {
            _tmpPrimaryBadgeText = _cursor.getString(_cursorIndexOfPrimaryBadgeText);
          }
          final String _tmpSecondaryBadgeText;
          if (_cursor.isNull(_cursorIndexOfSecondaryBadgeText)) {
            _tmpSecondaryBadgeText = null;
          } else {
            _tmpSecondaryBadgeText = _cursor.getString(_cursorIndexOfSecondaryBadgeText);
          }
          final String _tmpTitle;
          if (_cursor.isNull(_cursorIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
          }
          final String _tmpSubtitle;
          if (_cursor.isNull(_cursorIndexOfSubtitle)) {
            _tmpSubtitle = null;
          } else {
            _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
          }
          final String _tmpAdditionalText;
          if (_cursor.isNull(_cursorIndexOfAdditionalText)) {
            _tmpAdditionalText = null;
          } else {
            _tmpAdditionalText = _cursor.getString(_cursorIndexOfAdditionalText);
          }
          final String _tmpPrimaryAmountText;
          if (_cursor.isNull(_cursorIndexOfPrimaryAmountText)) {
            _tmpPrimaryAmountText = null;
          } else {
            _tmpPrimaryAmountText = _cursor.getString(_cursorIndexOfPrimaryAmountText);
          }
          final String _tmpSecondaryAmountText;
          if (_cursor.isNull(_cursorIndexOfSecondaryAmountText)) {
            _tmpSecondaryAmountText = null;
          } else {
            _tmpSecondaryAmountText = _cursor.getString(_cursorIndexOfSecondaryAmountText);
          }
          final String _tmpNotificationText;
          if (_cursor.isNull(_cursorIndexOfNotificationText)) {
            _tmpNotificationText = null;
          } else {
            _tmpNotificationText = _cursor.getString(_cursorIndexOfNotificationText);
          }
          final String _tmpOnboardingSubtitleText;
          if (_cursor.isNull(_cursorIndexOfOnboardingSubtitleText)) {
            _tmpOnboardingSubtitleText = null;
          } else {
            _tmpOnboardingSubtitleText = _cursor.getString(_cursorIndexOfOnboardingSubtitleText);
          }
          final Long _tmpHeaderIconId;
          if (_cursor.isNull(_cursorIndexOfHeaderIconId)) {
            _tmpHeaderIconId = null;
          } else {
            _tmpHeaderIconId = _cursor.getLong(_cursorIndexOfHeaderIconId);
          }
          final long _tmpDetailsId;
          _tmpDetailsId = _cursor.getLong(_cursorIndexOfDetailsId);
          final RoomSyveViaHeader _item_1 = new RoomSyveViaHeader(_tmpPrimaryBadgeText,_tmpSecondaryBadgeText,_tmpTitle,_tmpSubtitle,_tmpAdditionalText,_tmpPrimaryAmountText,_tmpSecondaryAmountText,_tmpNotificationText,_tmpOnboardingSubtitleText,_tmpHeaderIconId,_tmpDetailsId);
          final long _tmpHeaderId;
          _tmpHeaderId = _cursor.getLong(_cursorIndexOfHeaderId);
          _item_1.setHeaderId(_tmpHeaderId);
          RoomSyveViaIcon _tmpHeaderIconCollection = null;
          // A NULL headerIconId skips the lookup and leaves the icon null; a non-null id whose
          // icon row is gone also yields null.
          if (!_cursor.isNull(_cursorIndexOfHeaderIconId)) {
            final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfHeaderIconId);
            _tmpHeaderIconCollection = _collectionHeaderIcon.get(_tmpKey_1);
          }
          // Writing into the caller's map is how the header reaches getAllSyveVia, since the
          // method returns nothing.
          final HeaderWithIcon _item_2 = new HeaderWithIcon(_item_1,_tmpHeaderIconCollection);
          _map.put(_key, _item_2);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  private void loadIconsByEntryIds(final LongSparseArray<ArrayList<RoomSyveViaIcon>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Large key sets are loaded in chunks of 999
    if (_map.size() > 999) {
      LongSparseArray<ArrayList<RoomSyveViaIcon>> _tmpInnerMap = new LongSparseArray<ArrayList<RoomSyveViaIcon>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // The inner map shares the outer map's ArrayLists, so icons added in the recursive call
        // land in the caller's lists directly.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          loadIconsByEntryIds(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<RoomSyveViaIcon>>(999);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        loadIconsByEntryIds(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The join through the cross-ref table returns one row per (entry, icon) link. An icon linked
    // to several entries is read once per entry, and each entry gets its own RoomSyveViaIcon
    // instance.
    _stringBuilder.append("SELECT `RoomSyveViaIcon`.`iconName` AS `iconName`,`RoomSyveViaIcon`.`badgeIndicated` AS `badgeIndicated`,`RoomSyveViaIcon`.`iconId` AS `iconId`,_junction.`entryId` FROM `RoomEntryIconCrossRef` AS _junction INNER JOIN `RoomSyveViaIcon` ON (_junction.`iconId` = `RoomSyveViaIcon`.`iconId`) WHERE _junction.`entryId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // The cursor is read once, in a single pass.
    final Cursor _cursor = DBUtil.query(database, _stmt, false, null);
    try {
      // _junction.entryId
      final int _cursorIndexOfEntryId = 3;
      while (_cursor.moveToNext()) {
        // Column 3 holds the entry id from the link row; a row whose entry id is not in this batch
        // is skipped.
        final ArrayList<RoomSyveViaIcon> _tmpRelation = _map.get(_cursor.getLong(_cursorIndexOfEntryId));
        if (_tmpRelation != null) {
          final String _tmpIconName;
          // The icon columns are read by position, 0 to 2, in the order the SELECT lists them.
          if (_cursor.isNull(0)) {
            _tmpIconName = null;
          } else {
            _tmpIconName = _cursor.getString(0);
          }
          final boolean _tmpBadgeIndicated;
          final int _tmp;
          _tmp = _cursor.getInt(1);
          _tmpBadgeIndicated = _tmp != 0;
          // Each link row yields a new icon object added to that entry's list, so an entry linked
          // twice to one icon gets two equal objects.
          final RoomSyveViaIcon _item_1 = new RoomSyveViaIcon(_tmpIconName,_tmpBadgeIndicated);
          final long _tmpIconId;
          _tmpIconId = _cursor.getLong(2);
          _item_1.setIconId(_tmpIconId);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  private void loadIconsByIds(final LongSparseArray<RoomSyveViaIcon> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Large key sets are loaded in chunks of 999
    if (_map.size() > 999) {
      LongSparseArray<RoomSyveViaIcon> _tmpInnerMap = new LongSparseArray<RoomSyveViaIcon>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // Keys go in with null values because the icon objects are created by the recursive call.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          loadIconsByIds(_tmpInnerMap);
          // putAll copies the icons found in this batch back into the caller's map; keys without a
          // row stay null.
          _map.putAll(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<RoomSyveViaIcon>(999);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        loadIconsByIds(_tmpInnerMap);
        _map.putAll(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `iconName`,`badgeIndicated`,`iconId` FROM `RoomSyveViaIcon` WHERE `iconId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(database, _stmt, false, null);
    try {
      // If the iconId column is missing, every value stays null.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "iconId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfIconName = 0;
      final int _cursorIndexOfBadgeIndicated = 1;
      final int _cursorIndexOfIconId = 2;
      while (_cursor.moveToNext()) {
        // A NULL key cannot match a map key, so such rows are skipped.
        if (_cursor.isNull(_itemKeyIndex)) {
          continue;
        }
        final long _key = _cursor.getLong(_itemKeyIndex);
        // Only requested ids are filled; the value for that key is replaced by the icon built from
        // this row.
        if (_map.containsKey(_key)) {
          final String _tmpIconName;
          if (_cursor.isNull(_cursorIndexOfIconName)) {
            _tmpIconName = null;
          } else {
            _tmpIconName = _cursor.getString(_cursorIndexOfIconName);
          }
          final boolean _tmpBadgeIndicated;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfBadgeIndicated);
          _tmpBadgeIndicated = _tmp != 0;
          final RoomSyveViaIcon _item_1 = new RoomSyveViaIcon(_tmpIconName,_tmpBadgeIndicated);
          final long _tmpIconId;
          _tmpIconId = _cursor.getLong(_cursorIndexOfIconId);
          _item_1.setIconId(_tmpIconId);
          _map.put(_key, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
