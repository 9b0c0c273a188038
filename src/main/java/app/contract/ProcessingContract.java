/*
 * Marker interface that adds no members of its own to BaseContract.
 */
package app.contract;

import core.BaseContract;

public interface ProcessingContract extends BaseContract {
}
