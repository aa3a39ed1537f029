package com.dalsazo.server;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The replacement server's in-memory data: what the seed file gives, plus what requests create
 * (sessions, attendance plans). Field names are the JSON keys of the seed file and, for the
 * records, the keys the app reads. Lists are never null after load.
 */
public class Data {

    public Company company = new Company();
    public Community community = new Community();
    public List<Department> departments = new ArrayList<>();
    public List<Worker> workers = new ArrayList<>();
    public List<BuildingArea> buildingAreas = new ArrayList<>();
    public List<Building> buildings = new ArrayList<>();
    public List<BuildUnit> buildUnits = new ArrayList<>();
    public List<House> houses = new ArrayList<>();
    public List<Warehouse> warehouses = new ArrayList<>();
    public List<Classify> classifications = new ArrayList<>();
    public List<Goods> goods = new ArrayList<>();
    public List<Stock> stock = new ArrayList<>();
    public List<Asset> assets = new ArrayList<>();
    public List<Device> devices = new ArrayList<>();
    public List<PatrolPoint> patrolPoints = new ArrayList<>();
    public List<Repair> repairs = new ArrayList<>();
    public List<PatrolRecord> patrolRecords = new ArrayList<>();
    public List<CheckRecord> checkRecords = new ArrayList<>();
    public List<Inspection> inspections = new ArrayList<>();
    public List<AttendanceGroup> attendanceGroups = new ArrayList<>();
    public List<DocType> docTypes = new ArrayList<>();
    public List<FileType> fileTypes = new ArrayList<>();
    public List<SoftwarePackage> softwarePackages = new ArrayList<>();

    /** Minutes a token issued by login or refresh stays valid. */
    public int tokenMinutes = 7 * 24 * 60;

    /** Made by requests, not seeded. */
    public Map<String, Session> sessions = new HashMap<>();
    public List<Plan> plans = new ArrayList<>();
    public int nextNumber = 1000;

    public static Data load(Path seed) throws IOException {
        try (Reader reader = Files.newBufferedReader(seed, StandardCharsets.UTF_8)) {
            return load(reader);
        }
    }

    public static Data load(Reader seed) {
        Data data = new Gson().fromJson(seed, Data.class);
        if (data.sessions == null) data.sessions = new HashMap<>();
        if (data.plans == null) data.plans = new ArrayList<>();
        return data;
    }

    /** A new number for something a request creates. */
    public synchronized int newNumber() {
        return nextNumber++;
    }

    public Worker workerByPhone(String phone) {
        for (Worker w : workers) if (w.phoneNumber.equals(phone)) return w;
        return null;
    }

    public Worker worker(String workerNumber) {
        for (Worker w : workers) if (w.workerNumber.equals(workerNumber)) return w;
        return null;
    }

    public Department department(String departmentNumber) {
        for (Department d : departments) if (d.departmentNumber.equals(departmentNumber)) return d;
        return null;
    }

    public House house(int houseNumber) {
        for (House h : houses) if (h.houseNumber == houseNumber) return h;
        return null;
    }

    public BuildUnit buildUnit(int buildUnitNumber) {
        for (BuildUnit u : buildUnits) if (u.buildUnitNumber == buildUnitNumber) return u;
        return null;
    }

    public Building building(int buildingNumber) {
        for (Building b : buildings) if (b.buildingNumber == buildingNumber) return b;
        return null;
    }

    public BuildingArea buildingArea(int buildingAreaNumber) {
        for (BuildingArea a : buildingAreas) if (a.buildingAreaNumber == buildingAreaNumber) return a;
        return null;
    }

    public Device device(String deviceId) {
        for (Device d : devices) if (d.deviceId.equals(deviceId)) return d;
        return null;
    }

    public PatrolPoint patrolPoint(String patrolPointId) {
        for (PatrolPoint p : patrolPoints) if (p.patrolPointId.equals(patrolPointId)) return p;
        return null;
    }

    public AttendanceGroup groupOf(String workerNumber) {
        for (AttendanceGroup g : attendanceGroups) if (g.workerNumbers.contains(workerNumber)) return g;
        return null;
    }

    public static class Company {
        public String companyId;
        public String companyName;
    }

    public static class Community {
        public String communityNumber;
        public String name;
        /** JSON array text of {phone}. */
        public String communityTel;
        /** JSON array text of {index, name, wifiSSID, is5G}. */
        public String wifiConfig;
    }

    /** departmentNumber is the parent's number plus three characters; the top has parentDep "0". */
    public static class Department {
        public String departmentNumber;
        public String name;
        public String parentDep;
        public String createTime;
    }

    public static class Worker {
        public String workerNumber;
        public String name;
        public String phoneNumber;
        public String password;
        public String icCard;
        public String idCard;
        public int sex;
        public String position;
        public String email;
        public String createTime;
        public int state;
        public String departmentNumber;
        public String neteaseToken;
        public String faceImage;
        public List<Face> faceList = new ArrayList<>();
        public boolean isSuperManage;
        public Functions functionExtendInfo = new Functions();
    }

    public static class Face {
        public int id;
        public String communityNumber;
        public String faceImage;
        public String faceData;
        public int faceType;
        public String score;
    }

    /** Each flag 0 = the function is off for this worker. */
    public static class Functions {
        public int attendanceFunc;
        public int checkMngFunc;
        public int doclibFunc;
        public int filelibFunc;
        public int goodsFunc;
        public int inspectionFunc;
        public int isAllowAssigneRepair;
        public int isAllowStorageOut;
        public int patrolMngFunc;
        public int propertyPaymentFunc;
    }

    public static class BuildingArea {
        public int buildingAreaNumber;
        public String name;
    }

    public static class Building {
        public int buildingNumber;
        public int buildingAreaNumber;
        public String name;
    }

    public static class BuildUnit {
        public int buildUnitNumber;
        public int buildingNumber;
        public String name;
    }

    public static class House {
        public int houseNumber;
        public int buildUnitNumber;
        public String name;
        public int personCount;
    }

    public static class Warehouse {
        public int warehouseNumber;
        public String warehouseName;
    }

    public static class Classify {
        public int classifyNumber;
        public String name;
    }

    public static class Goods {
        public int goodsNumber;
        public String name;
        public int classifyNumber;
        public String specification;
        public double price;
        public String supplierName;
    }

    public static class Stock {
        public int warehouseNumber;
        public int goodsNumber;
        public int number;
    }

    public static class Asset {
        public String assetNumber;
        public String name;
        public int warehouseNumber;
        /** 1 in stock, 0 out. */
        public int state;
    }

    public static class Device {
        public String deviceId;
        public String deviceNumber;
        public String deviceName;
        public String model;
        public String intallAddress;
        public List<String> checkItems = new ArrayList<>();
    }

    public static class PatrolPoint {
        public String patrolPointId;
        public String patrolPointName;
    }

    /** dealState 0 waiting for dispatch, 1 being handled, 2 finished. */
    public static class Repair {
        public String dataNumber;
        public int serviceNumber;
        public int priority;
        public String description;
        public String contact;
        public String phoneNumber;
        public String createTime;
        public int houseNumber;
        public String workerNumber;
        public int dealState;
        public int repairType;
        public String personName;
    }

    /** state 0 to do, 1 done, 2 overdue. */
    public static class PatrolRecord {
        public int dataNumber;
        public String workerNumber;
        public String taskName;
        public String createTime;
        public String planStartTime;
        public String planEndTime;
        public int state;
        public String workOrderNumber;
        public int exeNumbers;
        public String recycle;
        public List<PatrolRecordPoint> recordPointList = new ArrayList<>();
    }

    public static class PatrolRecordPoint {
        public int dataNumber;
        public String patrolPointId;
        public int state;
        public String dealTime;
        public String description;
    }

    /** state 0 to do, 1 done, 2 overdue. */
    public static class CheckRecord {
        public int dataNumber;
        public String workerNumber;
        public String taskName;
        public String createTime;
        public int state;
        public String workOrderNumber;
        public int exeNumbers;
        public String recycle;
        public Integer isQualified;
        public List<CheckRecordDevice> recordDeviceList = new ArrayList<>();
    }

    public static class CheckRecordDevice {
        public int dataNumber;
        public String deviceId;
        public int state;
        public Integer isQualified;
        public String dealTime;
        public String exceptionDesc;
        /** JSON array text of {checkItem, result}; made from the device's check items when empty. */
        public String checkResult;
        public String img;
    }

    /** state 0 to do, 1 done. */
    public static class Inspection {
        public int dataNumber;
        public String workerNumber;
        public String taskName;
        public String requirement;
        public String createTime;
        public int state;
        public String workOrderNumber;
        public int exeNumbers;
        public String recycle;
        public Integer isQualified;
        public String description;
    }

    /**
     * Plans come from the shifts: from fristTimeSeheduling on, day i takes shift
     * cycle[i % cycle.size()] (0 = rest); with dayOffType 1 the week days in restDayWeek
     * ("1".."7", Monday = 1, comma separated) are rest days, with dayOffType 2 the month days in
     * restDayMonth.
     */
    public static class AttendanceGroup {
        public int groupNumber;
        public String groupName;
        public List<String> workerNumbers = new ArrayList<>();
        public String fristTimeSeheduling;
        public String cycleName;
        public List<Integer> cycle = new ArrayList<>();
        public int dayOffType;
        public String restDayWeek;
        public String restDayMonth;
        public int isAutoSyn;
        public List<Shift> checkinSchedulingList = new ArrayList<>();

        public Shift shift(int schedulingNumber) {
            for (Shift s : checkinSchedulingList) if (s.schedulingNumber == schedulingNumber) return s;
            return null;
        }
    }

    public static class Shift {
        public int schedulingNumber;
        public String schedulingName;
        /** 2 = one on/off pair, 4 = two pairs. */
        public int count;
        public String startTime1;
        public String endTime1;
        public String startTime2;
        public String endTime2;
    }

    /** One worker's plan for one day, in the keys of the app's CheckinPlanBean. */
    public static class Plan {
        public int dataNumber;
        public String workerNumber;
        public int groupNumber;
        public String groupName;
        public int schedulingNumber;
        public String schedulingName;
        public String day;
        public String month;
        public String year;
        public int count;
        public String startTime1;
        public String endTime1;
        public String startTime2;
        public String endTime2;
        public int state1;
        public int state2;
        public int state3;
        public int state4;
        public String checkTime1;
        public String checkTime2;
        public String checkTime3;
        public String checkTime4;
        public int isHoliday;
        public int isException;
        public int isGoOut;
    }

    public static class DocType {
        public int docTypeId;
        public String docTypeName;
    }

    public static class FileType {
        public int fileTypeId;
        public String fileTypeName;
    }

    /** An app build the update check can offer; versioncode above the caller's = an update. */
    public static class SoftwarePackage {
        public String businesstype;
        public int versioncode;
        public String versionname;
        public String filepath;
        public int priority;
        public String remark;
    }

    public static class Session {
        public String token;
        public String workerNumber;
        /** Milliseconds since the epoch. */
        public long expireAt;
    }
}
