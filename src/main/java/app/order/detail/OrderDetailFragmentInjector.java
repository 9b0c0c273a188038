/*
 * Fills an order detail fragment's dependencies by direct field assignment.
 */
package app.order.detail;

import app.template.ApiTemplateFormatter;
import com.zenberel.delivery.client.model.document.DocumentProvider;
import maintenance.MaintenanceInteractor;
import notification.NotificationPermissionRepository;
import ru.mibetec.client.model.white_label.WhiteLabelConfig;
import ru.mibetec.model.appconfig.AppConfigRepository;
import ru.mibetec.model.brivavan.ComposeOrderRepository;
import ru.mibetec.model.order.OrderService;
import strings.StringProvider;

/**
 * Holds only a static method and is never instantiated.
 */
public abstract class OrderDetailFragmentInjector {

  /**
   * Fills the fragment's injected fields; must run before onCreate, which reads them.
   */
  public static void injectMembers(OrderDetailFragment instance, NotificationPermissionRepository notificationPermissions,
      MaintenanceInteractor maintenanceChecker, ComposeOrderRepository composeOrderInteractor, DocumentProvider documentRepository,
      StringProvider resourceProvider, AppConfigRepository appConfig, ApiTemplateFormatter apiTemplateFormatter,
      WhiteLabelConfig whiteLabelConfig, OrderService orderRepository) {
    // Plain assignments with no checks, so a null argument leaves its field null, and the fields
    // must be visible from this package; several names differ from their types, e.g.
    // maintenanceChecker holds a MaintenanceInteractor and orderRepository an OrderService.
    instance.notificationPermissions = notificationPermissions;
    instance.maintenanceChecker = maintenanceChecker;
    instance.composeOrderInteractor = composeOrderInteractor;
    instance.documentRepository = documentRepository;
    instance.resourceProvider = resourceProvider;
    instance.appConfig = appConfig;
    instance.apiTemplateFormatter = apiTemplateFormatter;
    instance.whiteLabelConfig = whiteLabelConfig;
    instance.orderRepository = orderRepository;
  }
}
