/*
 * Checks that the controller bean built from the web and method-security configuration enforces a
 * scope rule on hello. The test puts a client-only OAuth2 authentication holding one scope into
 * the thread's security context, then calls the injected bean. With read the greeting comes back;
 * with write an AccessDeniedException is thrown.
 */
package com.torrino.web.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.torrino.config.MethodSecurityConfig;
import com.torrino.config.ResourceServerWebConfig;
import java.util.Collections;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.access.AccessDeniedException;
import org.springframework.security.access.prepost.PreAuthorize;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.security.oauth2.provider.OAuth2Authentication;
import org.springframework.security.oauth2.provider.OAuth2Request;
import org.springframework.test.context.junit.jupiter.web.SpringJUnitWebConfig;
import org.springframework.web.bind.annotation.RestController;

/**
 * 用法示例：注册两个配置类，扫描到的控制器按OAuth2范围放行或拒绝
 */
@SpringJUnitWebConfig({ResourceServerWebConfig.class, MethodSecurityConfig.class})
class ResourceServerConfigTest {

    @RestController
    static class ExampleController {
        /**
         * The #oauth2 expression reads the scopes of the stored OAuth2Request, and any scope set
         * lacking read is refused before the body runs.
         */
        @PreAuthorize("#oauth2.hasScope('read')")
        public String hello() {
            return "hello";
        }
    }

    @Test
    void scannedControllerLetsScopeThroughAndDeniesOther(@Autowired ExampleController controller) {
        login("read");
        assertEquals("hello", controller.hello());
        // This replaces the read authentication in the same context, so the next call sees only
        // write.
        login("write");
        assertThrows(AccessDeniedException.class, controller::hello);
    }

    // Builds an approved request for client "client" with exactly one scope and a null user
    // authentication.
    static void login(String scope) {
        SecurityContextHolder.getContext().setAuthentication(new OAuth2Authentication(new OAuth2Request(
                null, "client", null, true, Collections.singleton(scope), null, null, null, null), null));
    }
}
