package com.dalsazo.server;

import java.time.LocalDate;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * communityguard/v1/{companyId}/attendance/...: the caller's plans, made from the shifts of the
 * caller's attendance group.
 */
public class AttendanceHandler implements Handler {

    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    /** "yyyy-MM" and the unpadded "yyyy-M" both parse. */
    private static final DateTimeFormatter MONTH = DateTimeFormatter.ofPattern("yyyy-M");

    private final Data data;

    public AttendanceHandler(Data data) {
        this.data = data;
    }

    @Override
    public Object handle(String action, Req req) {
        switch (action) {
            case "queryCheckinPlan":
                return plans(req);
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
            if (plan != null) list.add(plan);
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
}
