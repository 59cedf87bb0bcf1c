/*
 * Maps ProductBean objects to and from the SQLite table `ProductBean` through DBFlow's
 * ModelAdapter contract. Static Property objects name the twenty columns for query building. The
 * bind methods copy model values into ContentValues or prepared statements in the column order
 * used by the SQL strings returned further down, and loadFromCursor copies a row back into a
 * model. The cid column is the primary key and is stored as text through the UUIDConverter taken
 * from the DatabaseHolder in the constructor. Every path that writes or matches cid converts a
 * non-null UUID and passes null through, and insert, update, delete and exists all find a row by
 * cid alone.
 */
package com.cyvora.bank.my.bean;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.converter.TypeConverter;
import com.raizlabs.android.dbflow.converter.UUIDConverter;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.language.property.TypeConvertedProperty;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.util.UUID;

public final class ProductBean_Table extends ModelAdapter<ProductBean> {

  /**
   * The getter looks up the adapter registered for the model class and returns that adapter's
   * converter field, so queries built on cid convert with the same UUIDConverter instance as the
   * bind methods. The result is cast to ProductBean_Table, so the model class passed in must map
   * to this adapter.
   */
  public static final TypeConvertedProperty<String, UUID> cid = new TypeConvertedProperty<String, UUID>(ProductBean.class,"cid", true,
    new TypeConvertedProperty.TypeConverterGetter() {
      @Override
      public TypeConverter getTypeConverter(Class<?> modelClass) {
        return ((ProductBean_Table)FlowManager.getInstanceAdapter(modelClass)).global_typeConverterUUIDConverter;
      }
    });

  public static final Property<String> pass_num = new Property<String>(ProductBean.class, "pass_num");

  public static final Property<String> score = new Property<String>(ProductBean.class, "score");

  public static final Property<String> id = new Property<String>(ProductBean.class, "id");

  public static final Property<String> declare = new Property<String>(ProductBean.class, "declare");

  public static final Property<String> name = new Property<String>(ProductBean.class, "name");

  public static final Property<String> first_plan = new Property<String>(ProductBean.class, "first_plan");

  public static final Property<String> logo = new Property<String>(ProductBean.class, "logo");

  public static final Property<String> loan_amount_max = new Property<String>(ProductBean.class, "loan_amount_max");

  public static final Property<String> kecepatan_score = new Property<String>(ProductBean.class, "kecepatan_score");

  public static final Property<String> rate_interest = new Property<String>(ProductBean.class, "rate_interest");

  public static final Property<String> lulus_score = new Property<String>(ProductBean.class, "lulus_score");

  public static final Property<String> penagihan_score = new Property<String>(ProductBean.class, "penagihan_score");

  public static final Property<String> conditions_apply = new Property<String>(ProductBean.class, "conditions_apply");

  public static final Property<String> loan_days_min = new Property<String>(ProductBean.class, "loan_days_min");

  public static final Property<String> loan_days_max = new Property<String>(ProductBean.class, "loan_days_max");

  /**
   * icon_label and person_num are the only Integer columns: they are created as INTEGER, bound
   * with bindLong and read with getIntOrDefault, while every other column is TEXT.
   */
  public static final Property<Integer> icon_label = new Property<Integer>(ProductBean.class, "icon_label");

  public static final Property<Integer> person_num = new Property<Integer>(ProductBean.class, "person_num");

  public static final Property<String> type = new Property<String>(ProductBean.class, "type");

  public static final Property<String> appsflyer_url = new Property<String>(ProductBean.class, "appsflyer_url");

  /**
   * This order matches the column lists in getCreationQuery, getCompiledStatementQuery and
   * getUpdateStatementQuery and the bind positions, so adding or moving a column means changing
   * all of them together.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{cid,pass_num,score,id,declare,name,first_plan,logo,loan_amount_max,kecepatan_score,rate_interest,lulus_score,penagihan_score,conditions_apply,loan_days_min,loan_days_max,icon_label,person_num,type,appsflyer_url};

  /**
   * Set once in the constructor and shared by every cid conversion in this class, as well as by
   * the static cid property's getter.
   */
  private final UUIDConverter global_typeConverterUUIDConverter;

  /**
   * The cast requires the holder to have registered a UUIDConverter for UUID; a different
   * converter type fails here, and a missing one leaves the field null until a non-null cid is
   * converted.
   */
  public ProductBean_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
    global_typeConverterUUIDConverter = (UUIDConverter) holder.getTypeConverterForClass(UUID.class);
  }

  @Override
  public final Class<ProductBean> getModelClass() {
    return ProductBean.class;
  }

  @Override
  public final String getTableName() {
    return "`ProductBean`";
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  /**
   * Keys are backtick-quoted column names matching the creation query. cid goes through the
   * converter only when non-null, so a model without a cid puts NULL for the key column.
   */
  @Override
  public final void bindToInsertValues(ContentValues values, ProductBean model) {
    UUID cidLocal = model.cid;
    values.put("`cid`", cidLocal != null ? global_typeConverterUUIDConverter.getDBValue(cidLocal) : null);
    values.put("`pass_num`", model.getPass_num());
    values.put("`score`", model.getScore());
    values.put("`id`", model.getId());
    values.put("`declare`", model.getDeclare());
    values.put("`name`", model.getName());
    values.put("`first_plan`", model.getFirst_plan());
    values.put("`logo`", model.getLogo());
    values.put("`loan_amount_max`", model.getLoan_amount_max());
    values.put("`kecepatan_score`", model.getKecepatan_score());
    values.put("`rate_interest`", model.getRate_interest());
    values.put("`lulus_score`", model.getLulus_score());
    values.put("`penagihan_score`", model.getPenagihan_score());
    values.put("`conditions_apply`", model.getConditions_apply());
    values.put("`loan_days_min`", model.getLoan_days_min());
    values.put("`loan_days_max`", model.getLoan_days_max());
    values.put("`icon_label`", model.getIcon_label());
    values.put("`person_num`", model.getPerson_num());
    values.put("`type`", model.getType());
    values.put("`appsflyer_url`", model.getAppsflyer_url());
  }

  /**
   * Positions 1 to 20 are shifted by start and follow the placeholder order in
   * getCompiledStatementQuery; with start 0, cid binds to index 1 and pass_num to index 2, the
   * second `?`.
   */
  @Override
  public final void bindToInsertStatement(DatabaseStatement statement,
      ProductBean model, int start) {
    UUID cidLocal = model.cid;
    statement.bindStringOrNull(1 + start, cidLocal != null ? global_typeConverterUUIDConverter.getDBValue(cidLocal) : null);
    statement.bindStringOrNull(2 + start, model.getPass_num());
    statement.bindStringOrNull(3 + start, model.getScore());
    statement.bindStringOrNull(4 + start, model.getId());
    statement.bindStringOrNull(5 + start, model.getDeclare());
    statement.bindStringOrNull(6 + start, model.getName());
    statement.bindStringOrNull(7 + start, model.getFirst_plan());
    statement.bindStringOrNull(8 + start, model.getLogo());
    statement.bindStringOrNull(9 + start, model.getLoan_amount_max());
    statement.bindStringOrNull(10 + start, model.getKecepatan_score());
    statement.bindStringOrNull(11 + start, model.getRate_interest());
    statement.bindStringOrNull(12 + start, model.getLulus_score());
    statement.bindStringOrNull(13 + start, model.getPenagihan_score());
    statement.bindStringOrNull(14 + start, model.getConditions_apply());
    statement.bindStringOrNull(15 + start, model.getLoan_days_min());
    statement.bindStringOrNull(16 + start, model.getLoan_days_max());
    // bindLong takes a primitive long, so these two columns are always bound as numbers and have
    // no NULL path, unlike the bindStringOrNull columns.
    statement.bindLong(17 + start, model.getIcon_label());
    statement.bindLong(18 + start, model.getPerson_num());
    statement.bindStringOrNull(19 + start, model.getType());
    statement.bindStringOrNull(20 + start, model.getAppsflyer_url());
  }

  /**
   * Binds 21 parameters for getUpdateStatementQuery: 1 to 20 fill the SET list in column order and
   * 21 fills WHERE `cid`=?. Both cid bindings come from the same model.cid, so the row is matched
   * by its current cid and the key is rewritten with the same value.
   */
  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement,
      ProductBean model) {
    UUID cidLocal = model.cid;
    String cidRefId = null;
    if (cidLocal != null) {
      cidRefId = global_typeConverterUUIDConverter.getDBValue(cidLocal);
    }
    statement.bindStringOrNull(1, cidRefId);

    statement.bindStringOrNull(2, model.getPass_num());
    statement.bindStringOrNull(3, model.getScore());
    statement.bindStringOrNull(4, model.getId());
    statement.bindStringOrNull(5, model.getDeclare());
    statement.bindStringOrNull(6, model.getName());
    statement.bindStringOrNull(7, model.getFirst_plan());
    statement.bindStringOrNull(8, model.getLogo());
    statement.bindStringOrNull(9, model.getLoan_amount_max());
    statement.bindStringOrNull(10, model.getKecepatan_score());
    statement.bindStringOrNull(11, model.getRate_interest());
    statement.bindStringOrNull(12, model.getLulus_score());
    statement.bindStringOrNull(13, model.getPenagihan_score());
    statement.bindStringOrNull(14, model.getConditions_apply());
    statement.bindStringOrNull(15, model.getLoan_days_min());
    statement.bindStringOrNull(16, model.getLoan_days_max());
    statement.bindLong(17, model.getIcon_label());
    statement.bindLong(18, model.getPerson_num());
    statement.bindStringOrNull(19, model.getType());
    statement.bindStringOrNull(20, model.getAppsflyer_url());

    // Without this second binding, the WHERE placeholder at position 21 would stay unbound and the
    // update would not target the model's row.
    UUID cid = model.cid;
    statement.bindStringOrNull(21 , cid!= null ? global_typeConverterUUIDConverter.getDBValue(cid) : null);
  }

  /**
   * Only one parameter is needed, because getDeleteStatementQuery removes rows by `cid`=? alone.
   */
  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement,
      ProductBean model) {
    UUID cidLocal = model.cid;
    statement.bindStringOrNull(1, cidLocal != null ? global_typeConverterUUIDConverter.getDBValue(cidLocal) : null);
  }

  /**
   * Runs a SELECT COUNT over the table, filtered by getPrimaryConditionClause, on the given
   * wrapper, and reports through hasData whether a row with this model's cid was found.
   */
  @Override
  public final boolean exists(ProductBean model, DatabaseWrapper wrapper) {
    return SQLite.selectCountOf()
    .from(ProductBean.class).where(getPrimaryConditionClause(model))
    .hasData(wrapper);
  }

  /**
   * invertProperty gives the database-side String view of cid, so eq compares against the
   * converted text that was stored, not against the UUID object itself.
   */
  @Override
  public final OperatorGroup getPrimaryConditionClause(ProductBean model) {
    OperatorGroup clause = OperatorGroup.clause();
    UUID cidLocal = model.cid;
    clause.and(cid.invertProperty().eq(cidLocal != null ? global_typeConverterUUIDConverter.getDBValue(cidLocal) : null));
    return clause;
  }

  /**
   * Columns are looked up by name, so the cursor's column order does not matter. A missing or NULL
   * cid column still goes through getModelValue(null) instead of being skipped. The other columns
   * use the OrDefault readers, which fall back to a default when the column is absent or NULL.
   */
  @Override
  public final void loadFromCursor(FlowCursor cursor, ProductBean model) {
    int indexcid = cursor.getColumnIndex("cid");
    if (indexcid != -1 && !cursor.isNull(indexcid)) {
        model.cid = global_typeConverterUUIDConverter.getModelValue(cursor.getString(indexcid));
    } else {
        model.cid = global_typeConverterUUIDConverter.getModelValue(null);
    }
    model.setPass_num(cursor.getStringOrDefault("pass_num"));
    model.setScore(cursor.getStringOrDefault("score"));
    model.setId(cursor.getStringOrDefault("id"));
    model.setDeclare(cursor.getStringOrDefault("declare"));
    model.setName(cursor.getStringOrDefault("name"));
    model.setFirst_plan(cursor.getStringOrDefault("first_plan"));
    model.setLogo(cursor.getStringOrDefault("logo"));
    model.setLoan_amount_max(cursor.getStringOrDefault("loan_amount_max"));
    model.setKecepatan_score(cursor.getStringOrDefault("kecepatan_score"));
    model.setRate_interest(cursor.getStringOrDefault("rate_interest"));
    model.setLulus_score(cursor.getStringOrDefault("lulus_score"));
    model.setPenagihan_score(cursor.getStringOrDefault("penagihan_score"));
    model.setConditions_apply(cursor.getStringOrDefault("conditions_apply"));
    model.setLoan_days_min(cursor.getStringOrDefault("loan_days_min"));
    model.setLoan_days_max(cursor.getStringOrDefault("loan_days_max"));
    model.setIcon_label(cursor.getIntOrDefault("icon_label"));
    model.setPerson_num(cursor.getIntOrDefault("person_num"));
    model.setType(cursor.getStringOrDefault("type"));
    model.setAppsflyer_url(cursor.getStringOrDefault("appsflyer_url"));
  }

  @Override
  public final ProductBean newInstance() {
    return new ProductBean();
  }

  /**
   * IF NOT EXISTS makes this a no-op when the table already exists, so editing this string does
   * not change the schema of an existing database. PRIMARY KEY(`cid`) means a second row with the
   * same converted cid breaks the key.
   */
  @Override
  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `ProductBean`(`cid` TEXT, `pass_num` TEXT, `score` TEXT, `id` TEXT, `declare` TEXT, `name` TEXT, `first_plan` TEXT, `logo` TEXT, `loan_amount_max` TEXT, `kecepatan_score` TEXT, `rate_interest` TEXT, `lulus_score` TEXT, `penagihan_score` TEXT, `conditions_apply` TEXT, `loan_days_min` TEXT, `loan_days_max` TEXT, `icon_label` INTEGER, `person_num` INTEGER, `type` TEXT, `appsflyer_url` TEXT, PRIMARY KEY(`cid`))";
  }

  /**
   * Twenty placeholders, in the same order that bindToInsertStatement uses.
   */
  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `ProductBean`(`cid`,`pass_num`,`score`,`id`,`declare`,`name`,`first_plan`,`logo`,`loan_amount_max`,`kecepatan_score`,`rate_interest`,`lulus_score`,`penagihan_score`,`conditions_apply`,`loan_days_min`,`loan_days_max`,`icon_label`,`person_num`,`type`,`appsflyer_url`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `ProductBean` SET `cid`=?,`pass_num`=?,`score`=?,`id`=?,`declare`=?,`name`=?,`first_plan`=?,`logo`=?,`loan_amount_max`=?,`kecepatan_score`=?,`rate_interest`=?,`lulus_score`=?,`penagihan_score`=?,`conditions_apply`=?,`loan_days_min`=?,`loan_days_max`=?,`icon_label`=?,`person_num`=?,`type`=?,`appsflyer_url`=? WHERE `cid`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `ProductBean` WHERE `cid`=?";
  }

  /**
   * quoteIfNeeded adds backticks when they are missing, so "score" and "`score`" both reach the
   * same case and return the score property. Any name outside these twenty columns throws
   * IllegalArgumentException.
   */
  @Override
  public final Property getProperty(String columnName) {
    String columnNameRef = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnNameRef) {
      case "`cid`" : {
        return cid;
      }
      case "`pass_num`" : {
        return pass_num;
      }
      case "`score`" : {
        return score;
      }
      case "`id`" : {
        return id;
      }
      case "`declare`" : {
        return declare;
      }
      case "`name`" : {
        return name;
      }
      case "`first_plan`" : {
        return first_plan;
      }
      case "`logo`" : {
        return logo;
      }
      case "`loan_amount_max`" : {
        return loan_amount_max;
      }
      case "`kecepatan_score`" : {
        return kecepatan_score;
      }
      case "`rate_interest`" : {
        return rate_interest;
      }
      case "`lulus_score`" : {
        return lulus_score;
      }
      case "`penagihan_score`" : {
        return penagihan_score;
      }
      case "`conditions_apply`" : {
        return conditions_apply;
      }
      case "`loan_days_min`" : {
        return loan_days_min;
      }
      case "`loan_days_max`" : {
        return loan_days_max;
      }
      case "`icon_label`" : {
        return icon_label;
      }
      case "`person_num`" : {
        return person_num;
      }
      case "`type`" : {
        return type;
      }
      case "`appsflyer_url`" : {
        return appsflyer_url;
      }
      default:
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }
}
