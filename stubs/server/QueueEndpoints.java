// Replaces the cashier server (not available): part of the server replacement. Queue board, table board and queue history endpoints.
package server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * tableQueue.Queue/*: table types with waiting counts, the area/table board, taking a number (the
 * next number of the type whose party range fits), calling/seating/skipping, opening and closing the
 * queue, seating a table, and the paged history.
 */
final class QueueEndpoints {
    private static final String BASE = "index.php/cashier/tableQueue.Queue/";

    private QueueEndpoints() {
    }

    static void register(Map<String, CashierServer.Endpoint> routes) {
        routes.put(BASE + "getQueueTableList", (r, s) -> Req.obj("list", Req.obj("data", typeItems(s), "is_open", s.queue_open ? "1" : "0")));
        routes.put(BASE + "getQueueTableTypeList", (r, s) -> Req.obj("data", typeItems(s)));
        routes.put(BASE + "getTableList", QueueEndpoints::tableBoard);
        routes.put(BASE + "getQueueList", QueueEndpoints::waitingList);
        routes.put(BASE + "GetQueue", QueueEndpoints::takeNumber);
        routes.put(BASE + "updateRecodeStatus", QueueEndpoints::updateRecord);
        routes.put(BASE + "updateOpenStatus", QueueEndpoints::openOrClose);
        routes.put(BASE + "tableBeSeated", QueueEndpoints::seatTable);
        routes.put(BASE + "getQueueRecordList", QueueEndpoints::history);
    }

    static boolean waiting(ServerState.QueueRecord r) {
        return "10".equals(r.status) || "11".equals(r.status);
    }

    static String stateText(String status) {
        switch (status) {
            case "10": return "排队中";
            case "11": return "已叫号";
            case "20": return "已入座";
            case "30": return "已过号";
            case "40": return "已取消";
            default: return "";
        }
    }

    private static List<Object> typeItems(ServerState s) {
        List<Object> out = new ArrayList<>();
        for (ServerState.TableType t : s.table_types) {
            int waiting = 0;
            for (ServerState.QueueRecord r : s.queue) {
                if (r.type_id.equals(t.type_id) && waiting(r)) waiting++;
            }
            out.add(Req.obj("table_id", t.type_id, "table_name", t.type_name, "min_num", String.valueOf(t.min_num),
                    "max_num", String.valueOf(t.max_num), "queue_num", String.valueOf(waiting)));
        }
        return out;
    }

    static Object tableBoard(Req r, ServerState s) {
        List<Object> areas = new ArrayList<>();
        for (ServerState.Area a : s.areas) {
            List<Object> types = new ArrayList<>();
            for (ServerState.TableType t : s.table_types) {
                List<Object> tables = new ArrayList<>();
                int free = 0;
                for (ServerState.Table tb : s.tables) {
                    if (!tb.area_id.equals(a.area_id) || !tb.type_id.equals(t.type_id)) continue;
                    if (!"1".equals(tb.queue_status)) free++;
                    tables.add(Req.obj("table_id", tb.table_id, "table_no", tb.table_no, "queue_status", tb.queue_status,
                            "queue_time", tb.queue_time));
                }
                if (!tables.isEmpty()) {
                    types.add(Req.obj("type_id", t.type_id, "type_name", t.type_name, "queue_table_id", t.type_id,
                            "color", t.color, "num", free, "table_arr", tables));
                }
            }
            areas.add(Req.obj("area_id", a.area_id, "area_name", a.area_name, "type_arr", types));
        }
        return Req.obj("data", areas);
    }

    static Object waitingList(Req r, ServerState s) {
        String typeId = r.need("table_id", "请选择桌型");
        List<Object> out = new ArrayList<>();
        for (ServerState.QueueRecord q : s.queue) {
            if (q.type_id.equals(typeId) && waiting(q)) out.add(queueItem(q));
        }
        return Req.obj("data", out);
    }

    private static Map<String, Object> queueItem(ServerState.QueueRecord q) {
        return Req.obj("record_id", q.record_id, "queue_no", q.queue_no, "queue_num", String.valueOf(q.queue_num),
                "table_id", q.type_id, "grade_name", q.grade_name, "status", q.status, "state_text", stateText(q.status),
                "create_time", q.create_time);
    }

    static Object takeNumber(Req r, ServerState s) {
        if (!s.queue_open) {
            throw Req.fail("当前未开启排队，不能取号");
        }
        int party = r.integer("meal_num", "请输入就餐人数");
        if (party < 1) {
            throw Req.fail("就餐人数不能小于1");
        }
        for (ServerState.TableType t : s.table_types) {
            if (party >= t.min_num && party <= t.max_num) {
                ServerState.QueueRecord q = new ServerState.QueueRecord();
                q.record_id = s.nextId("R");
                q.type_id = t.type_id;
                q.queue_no = t.prefix + String.format("%03d", t.next_no++);
                q.queue_num = party;
                q.create_time = q.update_time = ServerState.now();
                s.queue.add(q);
                r.msg = "取号成功";
                return queueItem(q);
            }
        }
        throw Req.fail("没有适合" + party + "人就餐的桌型");
    }

    static Object updateRecord(Req r, ServerState s) {
        ServerState.QueueRecord q = s.record(r.need("record_id", "缺少排队记录"));
        if (q == null) {
            throw Req.fail("排队记录不存在");
        }
        if (!waiting(q)) {
            throw Req.fail(q.queue_no + "已" + stateText(q.status).substring(1) + "，不能再操作");
        }
        switch (r.str("type")) {
            case "1": q.status = "20"; r.msg = q.queue_no + "已入座"; break;
            case "2": q.status = "30"; r.msg = q.queue_no + "已过号"; break;
            case "3": q.status = "11"; q.calls++; r.msg = "正在叫号" + q.queue_no; break;
            default: throw Req.fail("操作类型错误");
        }
        q.update_time = ServerState.now();
        return Req.obj("record_id", q.record_id, "status", q.status, "state_text", stateText(q.status));
    }

    static Object openOrClose(Req r, ServerState s) {
        String open = r.str("is_open");
        if ("1".equals(open)) {
            s.queue_open = true;
            r.msg = "已开始排队";
        } else if ("0".equals(open)) {
            for (ServerState.QueueRecord q : s.queue) {
                if (waiting(q)) throw Req.fail("当前还有正在排队的号码，不可结束");
            }
            s.queue_open = false;
            r.msg = "已结束排队";
        } else {
            throw Req.fail("参数错误");
        }
        return Req.obj("is_open", open);
    }

    /** A free table becomes seated; a seated one without an open order is cleared. */
    static Object seatTable(Req r, ServerState s) {
        ServerState.Table t = s.table(r.need("table_id", "请选择桌台"));
        if (t == null) {
            throw Req.fail("桌台不存在");
        }
        if (!"1".equals(t.queue_status)) {
            t.queue_status = "1";
            t.queue_time = ServerState.now();
            r.msg = t.table_no + "已入座";
        } else if (s.openOrder(t.table_id) != null) {
            throw Req.fail(t.table_no + "还有未结账的订单");
        } else {
            t.queue_status = "0";
            t.queue_time = 0;
            r.msg = t.table_no + "已清台";
        }
        return Req.obj("table_id", t.table_id, "queue_status", t.queue_status);
    }

    /** History: keyword (number), time range (epoch seconds), table type and status; newest first. */
    static Object history(Req r, ServerState s) {
        String keyword = r.str("queue_no").toUpperCase();
        long start = r.number("start_time", 0);
        long end = r.number("end_time", 0);
        String typeId = r.str("table_id");
        String status = r.str("status");
        int rows = Math.max(1, r.integer("list_rows", 10));
        int page = Math.max(1, r.integer("page", 1));
        List<ServerState.QueueRecord> hits = new ArrayList<>();
        for (ServerState.QueueRecord q : s.queue) {
            if (!keyword.isEmpty() && !q.queue_no.toUpperCase().contains(keyword)) continue;
            if (start > 0 && q.create_time < start) continue;
            if (end > 0 && q.create_time > end) continue;
            if (!typeId.isEmpty() && !typeId.equals(q.type_id)) continue;
            if (!status.isEmpty() && !status.equals(q.status)) continue;
            hits.add(q);
        }
        hits.sort((a, b) -> Long.compare(b.create_time, a.create_time));
        List<Object> data = new ArrayList<>();
        for (int i = (page - 1) * rows; i < Math.min(hits.size(), page * rows); i++) {
            ServerState.QueueRecord q = hits.get(i);
            ServerState.TableType t = s.type(q.type_id);
            data.add(Req.obj("record_id", q.record_id, "queue_no", q.queue_no, "table_id", q.type_id,
                    "table_name", t == null ? "" : t.type_name, "status", q.status, "state_text", stateText(q.status),
                    "create_time", ServerState.time(q.create_time), "update_time", ServerState.time(q.update_time)));
        }
        int lastPage = Math.max(1, (hits.size() + rows - 1) / rows);
        return Req.obj("list", Req.obj("data", data, "total", hits.size(), "per_page", rows, "current_page", page, "last_page", lastPage));
    }
}
