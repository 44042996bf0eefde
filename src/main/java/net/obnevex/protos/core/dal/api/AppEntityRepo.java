/*
 * Reads the entities a query matches and adds new ones; R is the ref type.
 */
package net.obnevex.protos.core.dal.api;

import java.util.List;

public interface AppEntityRepo<T, R, Q> {

    List<T> findAll(Q query);

    T add(T value);
}
