// Replacement backend (stubs/server) standing in for the app's server: see StubServer and the README.
package com.dalsazo.server;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * communityguard/v1/{companyId}/attendance/...: remedy (补卡) requests (clockIn with checkinType 2)
 * and leave-type applications, their lists and details, approvals and deletion. An agreed remedy
 * makes its slot 补卡 (5) with the requested time; an agreed application marks the applicant's
 * slots within its start and end with 5 + type (6 出差, 7 加班, 8 请假, 9 调休, 10 外出).
 */
public class AttendanceApplyHandler implements Handler {

    private final Data data;
    private final AttendanceHandler plans;

    public AttendanceApplyHandler(Data data) {
        this.data = data;
        this.plans = new AttendanceHandler(data);
    }

    @Override
    public Object handle(String action, Req req) {
        switch (action) {
            case "clockIn":
                return remedy(req);
            case "apply":
                return apply(req);
            case "queryCheckinApply":
                return list(req);
            case "queryCheckinDetailDetail":
                return visible(remedy(req.intParam("dataNumber", -1)), req.caller);
            case "checkCheckinDetail":
                return checkRemedy(req);
            case "queryCheckinLeaveDetail":
                return visible(leave(req.intParam("dataNumber", -1)), req.caller);
            case "checkCheckinLeave":
                return checkLeave(req);
            case "deleteCheckinLeave":
                return delete(req);
            default:
                return Handlers.UNKNOWN;
        }
    }

    /** A remedy request for one slot of the caller's plan, to the approver checkByNumber. */
    private Object remedy(Req req) {
        Data.Plan plan = plans.ownPlan(req.caller, req.intParam("checkinPlanNumber", -1));
        int number = req.intParam("number", 0);
        if (number < 1 || number > plan.count) throw new ApiException("打卡序号不正确");
        Data.Remedy remedy = new Data.Remedy();
        remedy.dataNumber = data.newNumber();
        remedy.approvalNumber = approvalNumber("BK", remedy.dataNumber);
        remedy.workerNumber = req.caller.workerNumber;
        remedy.workerName = req.caller.name;
        remedy.departmentName = data.departmentName(req.caller.departmentNumber);
        remedy.createTime = Handlers.now();
        remedy.checkinPlanNumber = plan.dataNumber;
        remedy.number = number;
        remedy.day = req.param("day", plan.day);
        remedy.checkinTime = AttendanceHandler.parseTime(req.required("checkinTime"))
                .format(AttendanceHandler.DATE_TIME).substring(0, 16) + ":00";
        remedy.checkinMode = req.param("checkinMode", "1");
        remedy.checkByNumber = approver(req).workerNumber;
        remedy.checkBy = req.param("checkBy", approver(req).name);
        remedy.exceptionMsg = req.param("exceptionMsg", "");
        remedy.description = req.param("description");
        data.remedies.add(remedy);
        return null;
    }

    /** Creates an application, or with dataNumber changes the caller's own one still under review. */
    private Object apply(Req req) {
        Data.Leave leave;
        String dataNumber = req.param("dataNumber", "");
        if (dataNumber.isEmpty()) {
            leave = new Data.Leave();
            leave.dataNumber = data.newNumber();
            leave.approvalNumber = approvalNumber("SQ", leave.dataNumber);
            leave.workerNumber = req.caller.workerNumber;
            leave.workerName = req.caller.name;
            leave.departmentNumber = req.caller.departmentNumber;
            leave.departmentName = data.departmentName(req.caller.departmentNumber);
            leave.createTime = Handlers.now();
        } else {
            leave = leave(req.intParam("dataNumber", -1));
            if (!leave.workerNumber.equals(req.caller.workerNumber) || leave.state != 0) {
                throw new ApiException("该申请不能修改");
            }
        }
        int type = req.intParam("type", 0);
        if (type < 1 || type > 5) throw new ApiException("请选择考勤类型");
        LocalDateTime start = AttendanceHandler.parseTime(req.required("startTime"));
        LocalDateTime end = AttendanceHandler.parseTime(req.required("endTime"));
        if (end.isBefore(start)) throw new ApiException("结束时间小于开始时间");
        Data.Worker approver = approver(req);
        leave.type = type;
        leave.startTime = start.format(AttendanceHandler.DATE_TIME);
        leave.endTime = end.format(AttendanceHandler.DATE_TIME);
        leave.startCheckinPlanNumber = req.intParam("startCheckinPlanNumber", 0);
        leave.endCheckinPlanNumber = req.intParam("endCheckinPlanNumber", 0);
        try {
            leave.leaveHour = Double.parseDouble(req.param("leaveHour", "0"));
        } catch (NumberFormatException e) {
            throw new ApiException("参数错误: leaveHour");
        }
        leave.remark = req.param("remark", "");
        leave.checkByNumber = approver.workerNumber;
        leave.checkBy = req.param("checkBy", approver.name);
        if (dataNumber.isEmpty()) data.leaves.add(leave);
        return null;
    }

    /**
     * The caller's remedies and applications and those awaiting the caller, newest first, each with
     * qstate relative to the caller: 1 awaiting my approval, 2 mine under review, 3 finished;
     * the qstate parameter keeps one of them.
     */
    private Object list(Req req) {
        String me = req.caller.workerNumber;
        int wanted = req.intParam("qstate", 0);
        List<JsonObject> list = new ArrayList<>();
        for (Data.Remedy r : data.remedies) {
            int qstate = Handlers.qstate(me, r.workerNumber, r.checkByNumber, r.state == 0);
            if (qstate == 0 || (wanted != 0 && qstate != wanted)) continue;
            JsonObject json = row(r.dataNumber, r.approvalNumber, r.createTime, r.workerName, r.state, r.isAgree,
                    r.checkTime, qstate, 1);
            json.addProperty("checkinTime", r.checkinTime);
            list.add(json);
        }
        for (Data.Leave l : data.leaves) {
            int qstate = Handlers.qstate(me, l.workerNumber, l.checkByNumber, l.state == 0);
            if (qstate == 0 || (wanted != 0 && qstate != wanted)) continue;
            JsonObject json = row(l.dataNumber, l.approvalNumber, l.createTime, l.workerName, l.state, l.isAgree,
                    l.checkTime, qstate, 2);
            json.addProperty("type", l.type);
            json.addProperty("leaveHour", l.leaveHour);
            list.add(json);
        }
        list.sort(Comparator.comparingInt((JsonObject j) -> j.get("dataNumber").getAsInt()).reversed());
        return req.page(list);
    }

    private static JsonObject row(int dataNumber, String approvalNumber, String createTime, String workerName,
                                  int state, Integer isAgree, String checkTime, int qstate, int checkinType) {
        JsonObject json = new JsonObject();
        json.addProperty("dataNumber", dataNumber);
        json.addProperty("approvalNumber", approvalNumber);
        json.addProperty("createTime", createTime);
        json.addProperty("workerName", workerName);
        json.addProperty("state", state);
        json.addProperty("isAgree", isAgree);
        json.addProperty("checkTime", checkTime);
        json.addProperty("qstate", qstate);
        json.addProperty("checkinType", checkinType);
        return json;
    }

    /** The approver agrees (isAgree 1: the slot becomes 补卡 at the requested time) or refuses with a reason. */
    private Object checkRemedy(Req req) {
        Data.Remedy remedy = remedy(req.intParam("dataNumber", -1));
        boolean agree = decide(req, remedy.checkByNumber, remedy.state);
        remedy.state = 1;
        remedy.isAgree = agree ? 1 : 0;
        remedy.reason = req.param("reason");
        remedy.checkTime = Handlers.now();
        if (agree) {
            for (Data.Plan plan : data.plans) {
                if (plan.dataNumber == remedy.checkinPlanNumber) {
                    AttendanceHandler.setSlot(plan, remedy.number, 5, remedy.checkinTime);
                }
            }
        }
        return null;
    }

    /** As checkRemedy; an agreed application marks the applicant's slots from its start to its end. */
    private Object checkLeave(Req req) {
        Data.Leave leave = leave(req.intParam("dataNumber", -1));
        boolean agree = decide(req, leave.checkByNumber, leave.state);
        leave.state = 1;
        leave.isAgree = agree ? 1 : 0;
        leave.reason = req.param("reason");
        leave.checkTime = Handlers.now();
        if (agree) {
            LocalDateTime start = AttendanceHandler.parseTime(leave.startTime);
            LocalDateTime end = AttendanceHandler.parseTime(leave.endTime);
            // the applicant's plans of those days (and the day before, for a shift past midnight)
            Data.AttendanceGroup group = data.groupOf(leave.workerNumber);
            for (LocalDate d = start.toLocalDate().minusDays(1); group != null && !d.isAfter(end.toLocalDate());
                 d = d.plusDays(1)) {
                plans.plan(group, leave.workerNumber, d);
            }
            for (Data.Plan plan : data.plans) {
                if (!plan.workerNumber.equals(leave.workerNumber) || plan.isHoliday == 1) continue;
                for (int n = 1; n <= plan.count; n++) {
                    LocalDateTime slot = AttendanceHandler.slotTime(plan, n);
                    if (!slot.isBefore(start) && !slot.isAfter(end)) {
                        AttendanceHandler.setSlot(plan, n, 5 + leave.type, null);
                    }
                }
            }
        }
        return null;
    }

    /** The applicant deletes an own application still under review. */
    private Object delete(Req req) {
        Data.Leave leave = leave(req.intParam("dataNumber", -1));
        if (!leave.workerNumber.equals(req.caller.workerNumber) || leave.state != 0) {
            throw new ApiException("该申请不能删除");
        }
        data.leaves.remove(leave);
        return null;
    }

    /** Only the approver decides, once; true = agreed. */
    private static boolean decide(Req req, String approver, int state) {
        if (!req.caller.workerNumber.equals(approver)) throw new ApiException("无权审批该申请");
        if (state != 0) throw new ApiException("该申请已审批");
        String isAgree = req.required("isAgree");
        if (!isAgree.equals("1") && !isAgree.equals("0")) throw new ApiException("参数错误: isAgree");
        return isAgree.equals("1");
    }

    private Data.Worker approver(Req req) {
        return Handlers.approver(data, req, "请选择审批领导");
    }

    private Data.Remedy remedy(int dataNumber) {
        for (Data.Remedy r : data.remedies) if (r.dataNumber == dataNumber) return r;
        throw new ApiException("记录不存在");
    }

    private Data.Leave leave(int dataNumber) {
        for (Data.Leave l : data.leaves) if (l.dataNumber == dataNumber) return l;
        throw new ApiException("记录不存在");
    }

    /** Details are for the applicant and the approver only. */
    private static Object visible(Object record, Data.Worker caller) {
        String applicant = record instanceof Data.Remedy ? ((Data.Remedy) record).workerNumber
                : ((Data.Leave) record).workerNumber;
        String approver = record instanceof Data.Remedy ? ((Data.Remedy) record).checkByNumber
                : ((Data.Leave) record).checkByNumber;
        if (!caller.workerNumber.equals(applicant) && !caller.workerNumber.equals(approver)) {
            throw new ApiException("记录不存在");
        }
        return record;
    }

    private static String approvalNumber(String prefix, int dataNumber) {
        return prefix + Handlers.now().substring(0, 10).replace("-", "") + dataNumber;
    }
}
