/*
 * Concrete service type that adds nothing and inherits all of BaseService's request methods.
 */
package com.raldelin.peipei.api;

import com.raldelin.peipei.api.base.BaseService;

public class ApiService extends BaseService {

}
