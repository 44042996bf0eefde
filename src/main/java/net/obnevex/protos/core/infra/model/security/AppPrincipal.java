package net.obnevex.protos.core.infra.model.security;

import lombok.Data;

/**
 * Who the current thread works for. Signing in belongs to the larger program; set() is its seam.
 */
@Data
public class AppPrincipal {
    /**
     * A pooled thread keeps its principal until set is called again.
     */
    private static final ThreadLocal<AppPrincipal> CURRENT = new ThreadLocal<>();

    private String tenant;

    /**
     * The principal bound to the current thread, or an empty one (tenant null) when none is.
     */
    public static AppPrincipal of() {
        AppPrincipal principal = CURRENT.get();
        // A fresh object each time; changing it binds nothing to the thread.
        return principal == null ? new AppPrincipal() : principal;
    }

    public static void set(AppPrincipal principal) {
        CURRENT.set(principal);
    }
}
