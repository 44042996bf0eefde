package net.obnevex.protos.core.infra.query;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import lombok.Data;

import net.obnevex.protos.core.infra.common.ref.AppEntityRef;

/**
 * Selects the entities whose ref is one of those in {@code in}; selects all while it is empty.
 */
@Data
public class RefQuerySelector<R extends AppEntityRef> {
    private final List<R> in = new ArrayList<>();

    public RefQuerySelector<R> includeAll(Collection<? extends R> refs) {
        // Refs are added, not replaced; duplicates are kept and only their ids are used.
        in.addAll(refs);
        return this;
    }

    public boolean isEmpty() {
        return in.isEmpty();
    }
}
