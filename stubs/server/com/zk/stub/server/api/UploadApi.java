// API stand-in, file uploads (QiniuUtils): the upload token, the storage's form upload (QiniuUtils'
// upload host is the system property "qiniu.up", pointed here at "<host:port>/qiniu") and deleting
// an uploaded file. Uploaded files are served back as placeholder pictures under img/.
package com.zk.stub.server.api;

import com.zk.stub.server.ApiServer;
import com.zk.stub.server.State;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import static com.zk.stub.server.ApiServer.fail;
import static com.zk.stub.server.ApiServer.ok;

public class UploadApi {

    public static void register(ApiServer s) {
        State st = s.state();

        // The token's third part is the storage's upload policy (bucket and deadline), as the
        // upload library reads it.
        s.route("pub/getbuckettoken", req -> {
            String policy = "{\"scope\":\"app\",\"deadline\":" + (System.currentTimeMillis() / 1000 + 3600) + "}";
            Map<String, Object> m = ok(null);
            m.put("token", "stand-in:" + UUID.randomUUID() + ":"
                    + Base64.getUrlEncoder().encodeToString(policy.getBytes(StandardCharsets.UTF_8)));
            m.put("qiniuhostname", st.baseUrl() + "img");
            return m;
        });

        // Answers the key the file is stored under, as the storage does.
        s.route("qiniu", req -> {
            // Unlike Qiniu, which checks the upload token's signature and stores the file, this
            // stub only requires a token and key, keeps nothing and answers a random hash.
            if (req.param("token") == null || req.param("key") == null) return fail("no token or key");
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("key", req.param("key"));
            m.put("hash", UUID.randomUUID().toString());
            return m;
        });

        s.route("c/fp/deleteFile", req -> ok(null));
    }
}
