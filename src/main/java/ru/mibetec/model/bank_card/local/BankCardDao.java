/*
 * Holds the cached cards as rows that are cleared, inserted in bulk and read whole.
 */
package ru.mibetec.model.bank_card.local;

import java.util.List;

/**
 * The user's cached bank cards (UserDatabase).
 */
public interface BankCardDao {
    void deleteAll();

    void insertAll(List<BankCard> bankCards);

    List<BankCard> getAll();
}
