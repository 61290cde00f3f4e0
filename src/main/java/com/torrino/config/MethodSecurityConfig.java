/*
 * Enables checks on methods carrying pre- and post-authorization annotations, and swaps in an
 * OAuth2-aware expression handler so those expressions can test the caller's OAuth2 token, such as
 * its scopes.
 */
package com.torrino.config;

import org.springframework.context.annotation.Configuration;
import org.springframework.security.access.expression.method.MethodSecurityExpressionHandler;
import org.springframework.security.config.annotation.method.configuration.EnableGlobalMethodSecurity;
import org.springframework.security.config.annotation.method.configuration.GlobalMethodSecurityConfiguration;
import org.springframework.security.oauth2.provider.expression.OAuth2MethodSecurityExpressionHandler;

/**
 * 用来设置由@PreAuthorize和@PostAuthorize注释的方法的安全性（无论是从Web层调用还是从服务层调用）
 *
 */
@Configuration
@EnableGlobalMethodSecurity(prePostEnabled = true)
public class MethodSecurityConfig extends GlobalMethodSecurityConfiguration {

    /**
     * Overrides the parent configuration's factory hook, which it calls to obtain the handler that
     * evaluates every method security expression.
     */
    protected MethodSecurityExpressionHandler createExpressionHandler() {
        // 使用OAuth2表达式处理器处理访问控制（@PreAuthorize注释方法）
        return new OAuth2MethodSecurityExpressionHandler();
    }
}
