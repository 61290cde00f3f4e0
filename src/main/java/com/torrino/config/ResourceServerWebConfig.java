package com.torrino.config;

import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Configuration;
import org.springframework.web.servlet.config.annotation.EnableWebMvc;
import org.springframework.web.servlet.config.annotation.WebMvcConfigurer;

/**
 * 配置资源服务器的MVC方面
 *
 */
@EnableWebMvc
@Configuration
@ComponentScan("com.torrino.web.controller")
public class ResourceServerWebConfig implements WebMvcConfigurer {


}
