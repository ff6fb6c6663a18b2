// Replaces the cashier server (not available): part of the server replacement. The app version endpoint.
package server;

import java.util.Map;

/** tableDevice/getVensionInfo: the current version of the asked app type (state().version). */
final class VersionEndpoints {

    private VersionEndpoints() {
    }

    static void register(Map<String, CashierServer.Endpoint> routes) {
        routes.put("index.php/device/tableDevice.tableDevice/getVensionInfo", (r, s) -> {
            String type = r.need("type", "缺少应用类型");
            ServerState.Version v = s.version;
            if (!type.equals(v.type)) {
                throw Req.fail("没有" + type + "的版本信息");
            }
            return Req.obj("data", Req.obj("version", v.version, "downUrl", v.downUrl, "content", v.content));
        });
    }
}
