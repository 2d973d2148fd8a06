/*
 * Part of the stand-in backend server: the activity orders (JDOrderActivity). They are the stored
 * orders whose ids the seed lists under "activity_orders"; their tab follows the order's status.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static server.StubServer.*;

class Galileo {

    /** Order statuses per tab type: 1 待抢单, 2 备货中, 3 已发货, 4 备货完成, 5 已完成, 6 已取消. */
    private static final int[][] TABS = {{0}, {1, 7}, {3, 6, 9}, {2, 8}, {4}, {5}};
    /** Operation, the statuses it needs, then the fields it sets. */
    private static final Object[][] OPS = {{"备货", new int[]{0}, "status", 7}, {"备货完成", new int[]{1, 7}, "status", 2},
            {"拒收到店", new int[]{9}, "status", 5, "cause_message", "用户拒收，已退款"}};
    private final StubServer s;

    Galileo(StubServer s) {
        this.s = s;
        s.on("getActivityOrder", this::list);
        s.on("activityOrderOperate", this::operate);
    }

    private boolean activity(JsonObject o) {
        return s.db.getAsJsonArray("activity_orders").contains(o.get("order_id"));
    }

    private JsonElement list(Req r) {
        JsonArray list = new JsonArray();
        int type = Math.max(1, Math.min(6, r.i("type")));
        for (JsonObject o : s.orders.list(r, "mall_id")) {
            if (activity(o) && in(gi(o, "status"), TABS[type - 1])) {
                int st = gi(o, "status");
                list.add(obj("order_id", gs(o, "order_id"), "status", st == 9 ? "REFUSE" : st == 6 ? "RESTORE" : "",
                        "enable", Orders.buttons(o).contains(4) ? 1 : 0, "goods", o.get("goods")));
            }
        }
        return list;
    }

    private JsonElement operate(Req r) {
        JsonObject o = s.orders.order(r);
        for (Object[] op : OPS) {
            if (op[0].equals(r.s("operation"))) {
                check(activity(o) && in(gi(o, "status"), (int[]) op[1]) && gi(o, "hang_up") == 0
                        && !in(gi(o, "apply"), 1, 2), "当前订单状态不允许此操作");
                for (int i = 2; i < op.length; i += 2) {
                    set(o, (String) op[i], op[i + 1]);
                }
                ga(o, "trace").add(obj("created_at", now(), "creator", gs(s.user(r), "full_name"), "content", "活动订单" + op[0]));
                return null;
            }
        }
        throw new Fail("不支持的操作：" + r.s("operation"));
    }
}
