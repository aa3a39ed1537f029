package com.dalsazo.pmanagement.service;

import com.igexin.sdk.PushService;

/**
 * 集成第三方个推推送 服务
 */
public class GTPushService extends PushService {

}
