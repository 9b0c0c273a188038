/*
 * Read and bulk write access to stored Translation rows.
 */
package ru.mibetec.base.translations.local;

import java.util.List;

public interface TranslationDao {

    void insertAll(List<Translation> translations);

    List<Translation> getAll();

}
