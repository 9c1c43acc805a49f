/*
 * Scans the service list's getServiceTypes in order, filtering by TypeId and, for ids, by exact
 * service name.
 */
package com.lorvavio.common.util;

import com.lorvavio.common.webapi.bean.GetServiceDetailBean;
import com.lorvavio.common.webapi.bean.ServiceDetailsBean;

import java.util.ArrayList;

/**
 * Lookups in the service list (GetServiceDetailBean): the services of one service type and the
 * detail id of a service by its name.
 */
public class ServiceTypeUtils {

    /** Names of the services whose TypeId is type, in list order. */
    public static String[] getServiceNames(int type, GetServiceDetailBean detail) {
        ArrayList<String> names = new ArrayList<>();
        for (ServiceDetailsBean service : detail.getServiceTypes()) {
            if (service.getTypeId() == type) {
                names.add(service.getServiceName());
            }
        }
        // Gives an empty array, never null, when no service matches.
        return names.toArray(new String[0]);
    }

    /** DetailId of the service of that type and name, or 0 when there is none. */
    public static int getDetailId(int type, String name, GetServiceDetailBean detail) {
        for (ServiceDetailsBean service : detail.getServiceTypes()) {
            // The first match wins. A null name never equals a service name, so it gives 0.
            if (service.getTypeId() == type && service.getServiceName().equals(name)) {
                return service.getDetailId();
            }
        }
        // A 0 here cannot be told apart from a service whose DetailId is 0.
        return 0;
    }
}
