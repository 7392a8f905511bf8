package ipmsstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Collectors;

import static ipmsstub.Store.*;

/** Login, password flows, the user's own menus, registration and the mobile app key. */
final class AuthRoutes {
    private static final Random RANDOM = new Random();

    private AuthRoutes() {
    }

    static void register(StubServer s) {
        Store st = s.store;

        s.open("POST", "authenticate", r -> {
            JsonObject b = r.json();
            JsonObject u = st.find("users", "userName", f(b, "username"));
            if (u == null || !nz(s(b, "password")).equals(s(u, "password"))) throw fail(401, "Invalid username or password");
            if (b(u, "deleted")) throw fail(401, "This user profile has been deleted");
            if (b(u, "blocked")) throw fail(401, "This user profile is locked, please contact the administrator");
            String token = UUID.randomUUID().toString();
            st.sessions.put(token, i(u, "entityId"));
            return obj("token", token, "consumerProfile", AdminRoutes.profile(st, u), "menuList", new JsonArray(),
                    "roleObj", arr(roleNames(u)));
        });

        s.open("GET", "forgotpassword/{user}", r -> {
            JsonObject u = byLogin(st, r.p("user"));
            if (u == null || b(u, "deleted")) throw fail(404, "No user with that e-mail");
            String token = String.format("%06d", RANDOM.nextInt(1_000_000));
            st.resetTokens.put(i(u, "entityId"), token);
            return obj("str", "A password reset token was sent to " + s(u, "emailId"));
        });

        s.open("POST", "resetpassword", r -> {
            JsonObject b = r.json();
            JsonObject u = byLogin(st, f(b, "username"));
            String token = f(b, "token");
            if (u == null || token == null || !token.equals(st.resetTokens.get(i(u, "entityId")))) throw fail(400, "Invalid or expired token");
            if (f(b, "newPassword") == null) throw fail(400, "The new password is empty");
            u.addProperty("password", s(b, "newPassword"));
            st.resetTokens.remove(i(u, "entityId"));
            return obj("str", "Password reset successfully");
        });

        s.on("POST", "ipms/user/changepassword", r -> {
            JsonObject b = r.json();
            if (!nz(s(b, "oldPassword")).equals(s(r.user, "password"))) throw fail(400, "Old password is incorrect");
            if (f(b, "newPassword") == null) throw fail(400, "The new password is empty");
            r.user.addProperty("password", s(b, "newPassword"));
            return obj("str", "Password changed successfully");
        });

        s.on("GET", "ipms/menu/mymobilemenus", r -> myMenus(st, r.user));

        s.on("POST", "ipms/userprofile/saveMobileAppKey", r -> {
            r.user.addProperty("mobileAppKey", s(r.json(), "mobileAppKey"));
            return AdminRoutes.profile(st, r.user);
        });

        // Registration: the GetProfileResponse fields plus "password"; userName defaults to the e-mail.
        s.open("POST", "ipms/user", r -> {
            JsonObject b = r.json();
            String userName = f(b, "userName") != null ? f(b, "userName") : f(b, "emailId");
            if (userName == null) throw fail(400, "An e-mail id is required");
            if (st.find("users", "userName", userName) != null) throw fail(400, "User " + userName + " already exists");
            if (f(b, "password") == null) throw fail(400, "A password is required");
            JsonObject u = obj("entityId", st.nextId("users"), "userName", userName, "password", s(b, "password"),
                    "confirmed", !b.has("confirmed") || b(b, "confirmed"), "deleted", false, "blocked", false, "mobileAppKey", null);
            AdminRoutes.copyProfile(st, b, u);
            st.all("users").add(u);
            JsonObject out = AdminRoutes.profile(st, u);
            out.addProperty("username", userName);
            return out;
        });
    }

    /** A user by userName or e-mail (case-insensitive), or null. */
    static JsonObject byLogin(Store st, String login) {
        if (login == null) return null;
        JsonObject u = st.find("users", "userName", login.trim());
        return u != null ? u : st.find("users", "emailId", login.trim());
    }

    static List<String> roleNames(JsonObject u) {
        return objs(arrOf(u, "roles")).stream().map(o -> s(o, "rolename")).collect(Collectors.toList());
    }

    /** The parent menus granted to the user's (active) roles, each with its granted children. */
    static JsonArray myMenus(Store st, JsonObject u) {
        Set<String> granted = new HashSet<>();
        for (String rn : roleNames(u)) {
            JsonObject role = st.find("roles", "rolename", rn);
            if (role == null || b(role, "deleted")) continue;
            for (JsonObject right : objs(arrOf(role, "menuRights"))) if (b(right, "enableView")) granted.add(s(right, "menuName"));
        }
        JsonArray out = new JsonArray();
        for (JsonObject parent : AdminRoutes.menus(st, null)) {
            List<JsonObject> children = AdminRoutes.menus(st, s(parent, "menuname"));
            List<JsonObject> allowed = new ArrayList<>();
            for (JsonObject c : children) if (granted.contains(s(c, "menuname"))) allowed.add(c);
            if (children.isEmpty() ? !granted.contains(s(parent, "menuname")) : allowed.isEmpty()) continue;
            JsonObject m = AdminRoutes.menuFields(parent);
            m.addProperty("menuorder", i(parent, "menuorder"));
            m.add("childmenu", map(allowed, AdminRoutes::menuFields));
            out.add(m);
        }
        return out;
    }
}
