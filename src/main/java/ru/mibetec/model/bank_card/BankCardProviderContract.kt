/*
 * Offers the cards in three ways: a synchronous cached list, a one-shot refresh and an observable
 * refresh, each either forced or run only when needed. Removal and CVV change address a card by
 * its integer id, while the binding checks take a card list as input.
 */
package ru.mibetec.model.bank_card

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import ru.mibetec.model.bank_card.local.BankCard
import ru.mibetec.model.bank_card.local.BankCardBinding

/**
 * The user's bank cards: the cached list, refreshes, unbinding, CVV update and the binding of a new
 * card, whose completion is watched by polling the list.
 */
interface BankCardProviderContract {
    fun getCachedCards(): List<BankCard>

    fun validateNewCardAdded(cards: List<BankCard>): Single<Boolean>

    fun updateBankCards(): Single<List<BankCard>>

    fun deleteBankCard(id: Int): Completable

    fun updateBankCardsIfNeeded(): Single<List<BankCard>>

    fun watchNewCard(cards: List<BankCard>): Completable

    fun updateCvv(bankCardId: Int, cvv: String): Completable

    fun updateBankCardsIfNeededAndObserve(): Observable<List<BankCard>>

    fun requestBankCardBinding(): Single<BankCardBinding>
}
