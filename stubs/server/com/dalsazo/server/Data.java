// Replacement backend (stubs/server) standing in for the app's server: see StubServer and the README.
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
    /** Meter readings (inputrecord). */
    public List<InputRecord> inputRecords = new ArrayList<>();
    public List<AttendanceGroup> attendanceGroups = new ArrayList<>();
    public List<DocType> docTypes = new ArrayList<>();
    public List<FileType> fileTypes = new ArrayList<>();
    public List<SoftwarePackage> softwarePackages = new ArrayList<>();
    public List<RepairService> repairServices = new ArrayList<>();
    public List<FileLib> fileLibs = new ArrayList<>();
    public List<DocLib> docLibs = new ArrayList<>();
    /** Community notices (community/queryCommunitNoticeList, noticeDetail). */
    public List<Notice> notices = new ArrayList<>();

    /** Minutes a token issued by login or refresh stays valid. */
    public int tokenMinutes = 7 * 24 * 60;

    /** Made by requests, not seeded. */
    public Map<String, Session> sessions = new HashMap<>();
    public List<Plan> plans = new ArrayList<>();
    /** Attendance: remedy (补卡) requests and leave-type applications, made by requests. */
    public List<Remedy> remedies = new ArrayList<>();
    public List<Leave> leaves = new ArrayList<>();
    /** Stock checks (仓库盘点), purchase orders (采购单) and out orders (领用/出库单). */
    public List<StockCheck> stockChecks = new ArrayList<>();
    public List<Purchase> purchases = new ArrayList<>();
    public List<OutOrder> outOrders = new ArrayList<>();
    /** Asset checks (资产盘点) and asset transfers (资产调拨). */
    public List<AssetCheck> assetChecks = new ArrayList<>();
    public List<AssetBorrow> assetBorrows = new ArrayList<>();
    public int nextNumber = 1000;
    /** Uploaded files by the name in their URL (housekeep/uploadAttachFile). */
    public Map<String, Req.Upload> uploads = new HashMap<>();

    public static Data load(Path seed) throws IOException {
        try (Reader reader = Files.newBufferedReader(seed, StandardCharsets.UTF_8)) {
            return load(reader);
        }
    }

    public static Data load(Reader seed) {
        Data data = new Gson().fromJson(seed, Data.class);
        if (data.sessions == null) data.sessions = new HashMap<>();
        if (data.plans == null) data.plans = new ArrayList<>();
        if (data.remedies == null) data.remedies = new ArrayList<>();
        if (data.leaves == null) data.leaves = new ArrayList<>();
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

    /** The department's name, "" when there is none. */
    public String departmentName(String departmentNumber) {
        Department d = department(departmentNumber);
        return d == null ? "" : d.name;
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

    /** A stock row by its dataNumber (goodsrepertoryNumber in the app). */
    public Stock stock(int dataNumber) {
        for (Stock s : stock) if (s.dataNumber == dataNumber) return s;
        return null;
    }

    public Goods goods(int goodsNumber) {
        for (Goods g : goods) if (g.goodsNumber == goodsNumber) return g;
        return null;
    }

    public Warehouse warehouse(int warehouseNumber) {
        for (Warehouse w : warehouses) if (w.warehouseNumber == warehouseNumber) return w;
        return null;
    }

    /** The warehouse's name, "" when there is none. */
    public String warehouseName(int warehouseNumber) {
        Warehouse w = warehouse(warehouseNumber);
        return w == null ? "" : w.warehouseName;
    }

    /** The classification's name, "" when there is none. */
    public String classifyName(int classifyNumber) {
        for (Classify c : classifications) if (c.classifyNumber == classifyNumber) return c.name;
        return "";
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
        /** The Getui client id of the worker's phone, sent with login (pushes go to it). */
        public String getuiCID;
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
        /** 1 asset classes, 2 goods classes (purchase/queryClassify?classifyType=). */
        public int classifyType = 2;
    }

    public static class Goods {
        public int goodsNumber;
        public String name;
        public int classifyNumber;
        public String specification;
        public double price;
        public String supplierName;
        /** Purchase catalogue: goodsSNumber = String.valueOf(goodsNumber); state 1 listed, 0 added by a worker. */
        public String goodsBarCode;
        public int supplierNumber;
        public String brand;
        /** JSON array text of {img, index}; an img starting with "/" is answered against the server's address. */
        public String pic;
        /** HTML. */
        public String remark;
        public int state;
    }

    public static class Stock {
        /** The stock row's number (goodsrepertoryNumber in the app). */
        public int dataNumber;
        public int warehouseNumber;
        public int goodsNumber;
        public int number;
    }

    /** The head of a count of one warehouse (StockCheck, AssetCheck): state 1 counting, 2 finished. */
    public static class WarehouseCheck {
        public int checkNumber;
        public int warehouseNumber;
        public String watchmaker;
        public String watchmakerNumber;
        public int state;
        public String createTime;
    }

    /** A stock check of one warehouse; state 1 counting, 2 finished (the counts then become the stock). */
    public static class StockCheck extends WarehouseCheck {
        public List<StockCheckItem> items = new ArrayList<>();
    }

    /** One counted stock row (Stock.dataNumber = goodsrepertoryNumber); number = the book count when counted. */
    public static class StockCheckItem {
        public int dataNumber;
        public int goodsrepertoryNumber;
        public int number;
        public double price;
        public int actualNumber;
    }

    /**
     * A purchase order in the keys of the app's PurChaseBean; state 0 under review, 1 agreed.
     * Its lines: state 0 under review, 1 waiting to be stored (order agreed), 2 stored.
     */
    public static class Purchase {
        public String purchaseNumber;
        public String orderDate;
        public String watchmaker;
        public String watchmakerNumber;
        public String departmentNumber;
        public String departmentName;
        public String checkBy;
        public String checkByNumber;
        public String checkTime;
        public int state;
        public String remark;
        public String createTime;
        public double sumAmount;
        public List<SubPurchase> subpurchaseList = new ArrayList<>();
    }

    public static class SubPurchase {
        public String subPurchaseNumber;
        public String purchaseNumber;
        public int supplierNumber;
        public int sumNumber;
        public double sumAmount;
        public String pic;
        public int state;
        public String createTime;
        /** Set when stored: the warehouse and 1 asset / 2 non-asset. */
        public int warehouseNumber;
        public int inputType;
        public PurchaseItem purchaseItem = new PurchaseItem();
    }

    public static class PurchaseItem {
        public int dataNumber;
        public String goodsSNumber;
        public String goodsBarCode;
        public String name;
        public String specification;
        public int classifyNumber;
        public double price;
        public int number;
        public double amount;
    }

    /**
     * An out order (领用单) in the keys of the app's OutOrderBean: state 1 under review, 2 agreed and
     * waiting to leave the warehouse (goodsrepertory/queryDeliveryList?state=2), 3 delivered (出库:
     * each line's number taken off its stock row).
     */
    public static class OutOrder {
        public String outNumber;
        public int state;
        public String orderDate;
        public String createTime;
        public String departmentNumber;
        public String departmentName;
        public double sumNumber;
        public double sumAmount;
        public String remark;
        public String checkBy;
        public String checkByNumber;
        public String checkTime;
        public String watchmaker;
        public String watchmakerNumber;
        public List<OutOrderItem> outOrderItemList = new ArrayList<>();
    }

    /** One line of an out order: number taken from the stock row goodsrepertoryNumber (Stock.dataNumber). */
    public static class OutOrderItem {
        public int goodsrepertoryNumber;
        public int number;
        public double price;
        public double amount;
    }

    public static class Asset {
        public String assetNumber;
        public String name;
        public int warehouseNumber;
        /** 1 in stock, 0 out. */
        public int state;
        /** The asset's record number (assetDataNumber in the app); assetNumber is its printed code. */
        public int dataNumber;
        /** 1 lent out by an agreed transfer. */
        public int borrowState;
        public int classifyNumber;
        public String goodsBarCode;
        public String specification;
        public String unit;
        public String model;
        public String color;
        public String material;
        public String brand;
        public String warehouseLocation;
        public String productionDate;
        public String warrantyPeriod;
        public String expirationDate;
        public int supplierNumber;
        public double price;
        /** JSON array text of {img, index}. */
        public String pic;
    }

    /** An asset check of one warehouse; state 1 counting, 2 finished (each counted state then becomes the asset's). */
    public static class AssetCheck extends WarehouseCheck {
        public List<AssetCheckItem> items = new ArrayList<>();
    }

    /** One counted asset (Asset.dataNumber = assetDataNumber): state 1 in the warehouse, 0 not. */
    public static class AssetCheckItem {
        public int dataNumber;
        public int assetDataNumber;
        public int state;
        public int borrowState;
        public double price;
        public String remark;
    }

    /** An asset transfer in the keys of the app's AssetsBorrowBean: state 1 under review, 2 agreed. */
    public static class AssetBorrow {
        public String borrowNumber;
        public String orderDate;
        public String createTime;
        public String watchmaker;
        public String watchmakerNumber;
        public String departmentNumber;
        public String departmentName;
        public String checkBy;
        public String checkByNumber;
        public String checkTime;
        public int state;
        public String remark;
        /** Asset.dataNumber of each asset transferred. */
        public List<Integer> assetDataNumbers = new ArrayList<>();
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
        public String personNumber;
        public String bookingDealTime;
        public String dealTime;
        /** JSON array text of {img, index}. */
        public String image;
        public List<RepairRecord> recordList = new ArrayList<>();
    }

    /** action 0 reported, 1 assigned, 2 finished, 4 return visit, 5 backed off. */
    public static class RepairRecord {
        public int action;
        public String createTime;
        public String remark;
        public String operator;
    }

    /** A repair type of the community (community/queryRepairSer). */
    public static class RepairService {
        public int serviceNumber;
        public String title;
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
        public String dealTime;
        /** URLs of the result photos. */
        public String img1;
        public String img2;
        public String img3;
        public String img4;
        public String img5;
    }

    /** One meter reading; numberType 7 electricity, 8 water, 9 gas. */
    public static class InputRecord {
        public int dataNumber;
        public int houseNumber;
        public int numberType;
        public float startPoint;
        public float endPoint;
        public float quantity;
        public String paymentDay;
        public String remark;
        public String image;
        public String personNumber;
        public String personName;
        public String createTime;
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

    /**
     * A remedy (补卡) request for one slot (number 1-4) of a plan, in the keys of the app's
     * CheckinDetailBean. state 0 under review, 1 finished (isAgree 1 agreed, 0 refused).
     */
    public static class Remedy {
        public int dataNumber;
        public String approvalNumber;
        public String workerNumber;
        public String workerName;
        public String departmentName;
        public String createTime;
        public int checkinPlanNumber;
        public int number;
        public String day;
        public String checkinTime;
        public String checkinMode;
        public String checkBy;
        public String checkByNumber;
        public String exceptionMsg;
        public String description;
        public int state;
        public Integer isAgree;
        public String reason;
        public String checkTime;
    }

    /**
     * A leave-type application (type 1 出差, 2 加班, 3 请假, 4 调休, 5 外出), in the keys of the app's
     * CheckinLeaveBean. state 0 under review, 1 finished (isAgree 1 agreed, 0 refused).
     */
    public static class Leave {
        public int dataNumber;
        public String approvalNumber;
        public String workerNumber;
        public String workerName;
        public String departmentNumber;
        public String departmentName;
        public String createTime;
        public int type;
        public String startTime;
        public String endTime;
        public int startCheckinPlanNumber;
        public int endCheckinPlanNumber;
        public double leaveHour;
        public String remark;
        public String checkBy;
        public String checkByNumber;
        public int state;
        public Integer isAgree;
        public String reason;
        public String checkTime;
    }

    /** communityNumber and companyNumber 0 = the platform library, else the company's. */
    public static class DocType {
        public int docTypeId;
        public String docTypeName;
        public int communityNumber;
        public int companyNumber;
    }

    /** A knowledge document; its library is its type's. */
    public static class DocLib {
        public int docNumber;
        public int docTypeId;
        public String title;
        public String content;
        public String pic;
        public int isTop;
        public long viewCount;
        public String createBy;
        public String createTime;
    }

    /** A company document; fileName names its stored file, whose bytes are fileText. */
    public static class FileLib {
        public int fileNumber;
        public int fileTypeId;
        public String title;
        public String content;
        public String fileName;
        public String fileText;
        public int canDownLoad;
        public String createBy;
        public String departmentName;
        public String createTime;
        /** Workers who opened / downloaded it. */
        public List<String> readers = new ArrayList<>();
        public List<String> downloaders = new ArrayList<>();
    }

    public static class FileType {
        public int fileTypeId;
        public String fileTypeName;
    }

    /** An app build the update check can offer; versioncode above the caller's = an update. */
    /** A community notice as the app's PropertyBean; readCount grows with each detail page view. */
    public static class Notice {
        public int noticeNumber;
        public String communityNumber;
        public int cmsNumber;
        public String title;
        public int state;
        public String content;
        public String createTime;
        public int noticeType;
        public int readCount;
        public String jumpPath;
        public String bgImage;
        public int type;
        public int isTop;
    }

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
