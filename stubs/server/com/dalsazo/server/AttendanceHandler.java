// Replacement backend (stubs/server) standing in for the app's server: see StubServer and the README.
package com.dalsazo.server;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * communityguard/v1/{companyId}/attendance/...: the caller's plans, made from the shifts of the
 * caller's attendance group, the punches on them (clockIn with checkinType 1) and the group's rules.
 * Remedy requests and applications are AttendanceApplyHandler's.
 */
public class AttendanceHandler implements Handler {

    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    /** Months as the app sends them, "yyyy-MM". */
    private static final DateTimeFormatter MONTH = DateTimeFormatter.ofPattern("yyyy-MM");
    /** Plan times "HH:mm" and sent times "yyyy-MM-dd HH:mm[:ss]". */
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("H:mm");
    static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm[:ss]");

    private final Data data;

    public AttendanceHandler(Data data) {
        this.data = data;
    }

    @Override
    public Object handle(String action, Req req) {
        switch (action) {
            case "queryCheckinPlan":
                return plans(req);
            case "clockIn":
                // checkinType 2 is a remedy request: AttendanceApplyHandler's
                return "1".equals(req.param("checkinType")) ? clockIn(req) : Handlers.UNKNOWN;
            case "queryCheckinGroupDetail":
                return group(req);
            default:
                return Handlers.UNKNOWN;
        }
    }

    /**
     * By startTime..endTime (days, both included), else by day, else by month; sorted by day.
     * Days before the group's first scheduling day have no plan.
     */
    private Object plans(Req req) {
        LocalDate first;
        LocalDate last;
        String start = req.param("startTime", "");
        String end = req.param("endTime", "");
        String day = req.param("day", "");
        String month = req.param("month", "");
        try {
            if (!start.isEmpty() || !end.isEmpty()) {
                first = LocalDate.parse(start.isEmpty() ? end : start, DAY);
                last = LocalDate.parse(end.isEmpty() ? start : end, DAY);
            } else if (!day.isEmpty()) {
                first = last = LocalDate.parse(day, DAY);
            } else if (!month.isEmpty()) {
                YearMonth ym = YearMonth.parse(month, MONTH);
                first = ym.atDay(1);
                last = ym.atEndOfMonth();
            } else {
                first = last = LocalDate.now();
            }
        } catch (DateTimeParseException e) {
            throw new ApiException("日期格式不正确");
        }
        List<Data.Plan> list = new ArrayList<>();
        Data.AttendanceGroup group = data.groupOf(req.caller.workerNumber);
        if (group == null) return list;
        for (LocalDate d = first; !d.isAfter(last); d = d.plusDays(1)) {
            Data.Plan plan = plan(group, req.caller.workerNumber, d);
            if (plan != null) {
                plan.isException = isException(plan, LocalDateTime.now()) ? 1 : 0;
                list.add(plan);
            }
        }
        return req.page(list);
    }

    /** The worker's stored plan of that day, made from the group's shifts the first time it is asked for. */
    public Data.Plan plan(Data.AttendanceGroup group, String workerNumber, LocalDate day) {
        String text = day.format(DAY);
        for (Data.Plan p : data.plans) {
            if (p.workerNumber.equals(workerNumber) && p.day.equals(text)) return p;
        }
        long index = ChronoUnit.DAYS.between(LocalDate.parse(group.fristTimeSeheduling, DAY), day);
        if (index < 0 || group.checkinSchedulingList.isEmpty()) return null;
        int number = group.cycle.isEmpty() ? group.checkinSchedulingList.get(0).schedulingNumber
                : group.cycle.get((int) (index % group.cycle.size()));
        Data.Shift shift = group.shift(number);
        // A rest day of the cycle keeps the first shift's times so the plan is still complete.
        if (shift == null) shift = group.checkinSchedulingList.get(0);

        Data.Plan plan = new Data.Plan();
        plan.dataNumber = data.newNumber();
        plan.workerNumber = workerNumber;
        plan.groupNumber = group.groupNumber;
        plan.groupName = group.groupName;
        plan.schedulingNumber = shift.schedulingNumber;
        plan.schedulingName = shift.schedulingName;
        plan.day = text;
        plan.month = String.valueOf(day.getMonthValue());
        plan.year = String.valueOf(day.getYear());
        plan.count = shift.count;
        plan.startTime1 = shift.startTime1;
        plan.endTime1 = shift.endTime1;
        plan.startTime2 = shift.startTime2;
        plan.endTime2 = shift.endTime2;
        plan.isHoliday = number == 0 || isRestDay(group, day) ? 1 : 0;
        data.plans.add(plan);
        return plan;
    }

    /** dayOffType 1: restDayWeek lists week days (1 = Monday); 2: restDayMonth lists month days. */
    private static boolean isRestDay(Data.AttendanceGroup group, LocalDate day) {
        String days;
        int value;
        if (group.dayOffType == 1) {
            days = group.restDayWeek;
            value = day.getDayOfWeek().getValue();
        } else if (group.dayOffType == 2) {
            days = group.restDayMonth;
            value = day.getDayOfMonth();
        } else {
            return false;
        }
        if (days == null || days.isEmpty()) return false;
        return Arrays.asList(days.replace(" ", "").split(",")).contains(String.valueOf(value));
    }

    /**
     * A punch on slot number (1 上班一, 2 下班一, 3 上班二, 4 下班二) of the caller's plan at checkinTime:
     * an on-duty punch after the planned minute is 迟到 (1), an off-duty one before it 早退 (2), else 正常 (4).
     */
    private Object clockIn(Req req) {
        Data.Plan plan = ownPlan(req.caller, req.intParam("checkinPlanNumber", -1));
        int number = req.intParam("number", 0);
        if (number < 1 || number > plan.count) throw new ApiException("打卡序号不正确");
        LocalDateTime time = parseTime(req.param("checkinTime", Handlers.now()));
        LocalDateTime planned = slotTime(plan, number).withSecond(0);
        LocalDateTime minute = time.withSecond(0).withNano(0);
        int state;
        if (number % 2 == 1) {
            state = minute.isAfter(planned) ? 1 : 4;
        } else {
            state = minute.isBefore(planned) ? 2 : 4;
        }
        setSlot(plan, number, state, time.format(DateTimeFormatter.ofPattern(StubServer.DATE_TIME)));
        return null;
    }

    /**
     * The attendance group of groupNumber; its checkinSchedulingList is the cycle, one shift per
     * day (a rest day of the cycle is a shift named 休息), and days the cycle's length.
     */
    private Object group(Req req) {
        int number = req.intParam("groupNumber", -1);
        for (Data.AttendanceGroup group : data.attendanceGroups) {
            if (group.groupNumber != number) continue;
            JsonObject json = StubServer.GSON.toJsonTree(group).getAsJsonObject();
            json.remove("workerNumbers");
            json.remove("cycle");
            List<Data.Shift> days = new ArrayList<>();
            for (int shiftNumber : group.cycle) {
                Data.Shift shift = group.shift(shiftNumber);
                if (shift == null) {
                    shift = new Data.Shift();
                    shift.schedulingName = "休息";
                    shift.count = 2;
                    shift.startTime1 = "";
                    shift.endTime1 = "";
                }
                days.add(shift);
            }
            json.add("checkinSchedulingList", StubServer.GSON.toJsonTree(days));
            json.addProperty("days", days.size());
            return json;
        }
        throw new ApiException("考勤组不存在");
    }

    /** The plan of dataNumber, which must be the worker's. */
    Data.Plan ownPlan(Data.Worker worker, int dataNumber) {
        for (Data.Plan p : data.plans) {
            if (p.dataNumber == dataNumber && p.workerNumber.equals(worker.workerNumber)) return p;
        }
        throw new ApiException("考勤计划不存在");
    }

    static LocalDateTime parseTime(String text) {
        try {
            return LocalDateTime.parse(text.trim(), DATE_TIME);
        } catch (DateTimeParseException e) {
            throw new ApiException("时间格式不正确");
        }
    }

    /**
     * The planned time of a slot: the plan's day with the slot's time, each later time moved to
     * the next day when it is earlier than the one before (shifts past midnight).
     */
    static LocalDateTime slotTime(Data.Plan plan, int number) {
        String[] times = {plan.startTime1, plan.endTime1, plan.startTime2, plan.endTime2};
        LocalDate day = LocalDate.parse(plan.day, DAY);
        LocalDateTime previous = null;
        LocalDateTime result = null;
        for (int i = 0; i < number; i++) {
            result = day.atTime(LocalTime.parse(times[i], TIME));
            while (previous != null && result.isBefore(previous)) result = result.plusDays(1);
            previous = result;
        }
        return result;
    }

    static void setSlot(Data.Plan plan, int number, int state, String checkTime) {
        switch (number) {
            case 1: plan.state1 = state; plan.checkTime1 = checkTime; break;
            case 2: plan.state2 = state; plan.checkTime2 = checkTime; break;
            case 3: plan.state3 = state; plan.checkTime3 = checkTime; break;
            default: plan.state4 = state; plan.checkTime4 = checkTime; break;
        }
    }

    static int slotState(Data.Plan plan, int number) {
        int[] states = {plan.state1, plan.state2, plan.state3, plan.state4};
        return states[number - 1];
    }

    /** A work day with a late or early punch, or a slot whose time has passed unpunched. */
    private static boolean isException(Data.Plan plan, LocalDateTime now) {
        if (plan.isHoliday == 1) return false;
        for (int n = 1; n <= plan.count; n++) {
            int state = slotState(plan, n);
            if (state >= 1 && state <= 3) return true;
            if (state == 0 && slotTime(plan, n).isBefore(now)) return true;
        }
        return false;
    }
}
