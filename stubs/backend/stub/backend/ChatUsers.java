/* Part of the backend stand-in: the shop's server keeps its chat users (staff and members) as documents of the client's Firestore "Users" collection, which the app's chat reads. It writes them into the Firestore stand-in when the app runs in the same process (tests and the start command); run alone, there is no Firestore here and it writes none. */
package stub.backend;

import com.google.firebase.firestore.FirebaseFirestore;

import java.util.LinkedHashMap;
import java.util.Map;

final class ChatUsers {
    private ChatUsers() {
    }

    /** Writes or replaces the user document {@code id} ("a_1" for staff, "m_" and the member id for members). */
    static void put(int clientId, String id, String name, String avatar, boolean isAdmin, Integer order) {
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("id", id);
        user.put("name", name);
        user.put("avatar", avatar);
        user.put("isAdmin", isAdmin);
        user.put("order", order);
        user.put("disabled", false);
        try {
            FirebaseFirestore.setFromServer("clients/" + clientId + "/Users/" + id, user);
        } catch (LinkageError e) {
            // Run alone: the Firestore stand-in (and the Kotlin and Android classes it needs) is not in this process.
        }
    }
}
