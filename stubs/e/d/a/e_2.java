package e.d.a;

import java.util.List;

/** Stand-in for the permission library's callback: a = granted (all of them?), b = denied (never ask again?). */
public interface e_2 {
    void a(List<String> permissions, boolean all);

    void b(List<String> permissions, boolean never);
}
